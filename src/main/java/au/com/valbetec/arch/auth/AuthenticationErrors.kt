/*
 * Declares a closed hierarchy of exception types for authentication failures, so a when over
 * AuthenticationErrors can be exhaustive. Most cases are singleton objects with a fixed message.
 * GeneralFailure and SecondFactorRequired are classes whose instances carry their own message or
 * phone number.
 */
package au.com.valbetec.arch.auth

sealed class AuthenticationErrors(message: String? = null) : Exception(message) {
    /**
     * Each object is created once, so its stack trace is filled when the object first initialises,
     * and every later throw of it reports that same trace.
     */
    object InvalidMobileNumber : AuthenticationErrors("Mobile number entered is not valid")
    object InvalidMobileVerification : AuthenticationErrors("Mobile verification code entered is incorrect")
    object InvalidEmail : AuthenticationErrors("Email entered is not valid")
    object InvalidEmailVerification : AuthenticationErrors("Email verification code entered is incorrect")

    /**
     * These pass no message, so getMessage returns null for them.
     */
    object InvalidFirstName: AuthenticationErrors()
    object InvalidLastName: AuthenticationErrors()
    object InvalidLoginCredential: AuthenticationErrors("Login credential is incorrect")


    object PhoneNumberAlreadyExists : AuthenticationErrors("Phone number already exists")
    class GeneralFailure @JvmOverloads constructor(message: String = "Failed authenticating") : AuthenticationErrors(message)
    object UserDoesNotExist : AuthenticationErrors("User data does not exist")
    object UserAlreadyExists : AuthenticationErrors("User already exists")
    object TooManyMessages : AuthenticationErrors("We sent too many verification code for 24 hours")
    object FailedUpdatingUserInfo : AuthenticationErrors("Failed updating user info")

    object MissingPasswordRequirements : AuthenticationErrors("Password does not meet requirements")
    object PasswordHasNoUpperCase : AuthenticationErrors("Password has no upper case character")
    object PasswordHasNoNumbers : AuthenticationErrors("Password has no number character")
    object PasswordLengthViolated : AuthenticationErrors("Password too short")
    object PasswordResetDoesNotMatch : AuthenticationErrors("Password and confirmation does not match")

    object NoInternetConnection : AuthenticationErrors("No internet connection")
    /**
     * TooManyMessages and TooManyEmails share the same message text, so only their type tells them
     * apart.
     */
    object TooManyEmails : AuthenticationErrors("We sent too many verification code for 24 hours")
    object InvalidCredentials : AuthenticationErrors("Credentials provided is not correct")

    /**
     * Thrown if there are too many login attempts
     */
    data object TooManyLogInAttempts : AuthenticationErrors()
    object InvalidUser : AuthenticationErrors("User has been marked invalid")

    object WeakPassword : AuthenticationErrors("Password provided is too weak")
    object MalformedCode : AuthenticationErrors("Malformed reset code")

    /**
     * Carries the phone number as data and passes no message. Being a data class, two instances
     * with the same number are equal.
     */
    data class SecondFactorRequired(
        val phoneNumber: String
    ) : AuthenticationErrors()

    object MobileVerificationTimedOut : AuthenticationErrors("Mobile verification timed out")
    object EmailNotVerified : AuthenticationErrors("Authenticating with unverified email")
    object EmailInUse : AuthenticationErrors("Email already exists")
}
