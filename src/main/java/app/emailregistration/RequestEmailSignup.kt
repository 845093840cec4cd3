package app.emailregistration

import app.profile.delete.ViewStateReducer
import au.com.valbetec.arch.auth.AuthenticationErrors
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException

suspend fun EmailRegistrationViewModel.requestEmailSignup(): Boolean {
    return try {
        val response = loginService.requestEmailSignup()

        // A 400 means too many emails; any other failing status is reported as an error
        // and does not mark the sign-up as requested.
        if (response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
            throw AuthenticationErrors.TooManyEmails
        }
        if (!response.isSuccessful) {
            throw IllegalStateException("Email sign-up request failed with status ${response.code()}")
        }

        // The code went out: the resend countdown starts again.
        setState(ViewStateReducer.emailRegistrationTimestamp.typed())

        true
    } catch(e: CancellationException) {
        throw e
    } catch (e: Exception) {
        putError(e)

        false
    }
}
