/*
 * Sealed hierarchy of user-facing network errors, so a when over it can be exhaustive. The fixed
 * cases are singleton objects, and each captures its stack trace once, when it is first created.
 * ServerError wraps a parsed ErrorBody and uses its briefMessage as the exception message.
 */
package au.com.valbetec.network.errors

import au.com.valbetec.network.utils.ErrorBody

sealed class UserException(message: String) : Exception(message) {

    object Unknown : UserException("Unknown network error")
    object TooManyRequests : UserException("Sent too many requests")
    object UserNoLongerExists : UserException("User no longer exists")
    object UserMarkedInvalid : UserException("User has been marked invalid")

    object BAD_REQUEST_PAYID : UserException("Your unique PayID could not be created at this time. Please contact support@lender.example.")
    data class ServerError(val error: ErrorBody) : UserException(error.briefMessage)

    object FrankieKYCClientTimeOutException : UserException("Client timeout exception on KYC process")
}
