/*
 * Submits the typed verification code to the login service and, once it is accepted, updates the
 * email-verified status and fetches an ID token; any failure except cancellation goes to putError
 * and gives false.
 */
package app.emailregistration

import app.auth.FirebaseAuthManager
import au.com.valbetec.arch.auth.AuthenticationErrors
import au.com.valbetec.data.model.api.request.EmailVerificationCode
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException

suspend fun EmailRegistrationViewModel.verifyEmailCode(): Boolean {
    val state = this.state

    return try {
        val verificationCode = EmailVerificationCode(verificationCode = state.inputVerificationCode.value)
        val response = loginService.submitEmailVerificationCode(verificationCode)

        // A 400 becomes InvalidEmailVerification, so putError gets that specific error.
        if (response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
            throw AuthenticationErrors.InvalidEmailVerification
        }

        // Any other non-2xx status means the code was not accepted either.
        if (!response.isSuccessful) {
            throw IllegalStateException("Email verification failed with status ${response.code()}")
        }

        // Runs only after a 2xx status; if either call throws, the result is still false.
        bankSyncFeature.value.updateEmailVerifiedStatus()
        (repository as FirebaseAuthManager).fetchIdToken()

        true
    } catch(e: CancellationException) {
        // Rethrown so cancellation stops the coroutine instead of being reported.
        throw e
    } catch (e: Exception) {
        putError(e)

        false
    }
}
