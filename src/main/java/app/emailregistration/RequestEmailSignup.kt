package app.emailregistration

import app.profile.delete.ViewStateReducer
import au.com.valbetec.arch.auth.AuthenticationErrors
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException

suspend fun EmailRegistrationViewModel.requestEmailSignup(): Boolean {
    return try {
        val response = loginService.requestEmailSignup()

        // Only a 400 is turned into an error; any other status still marks the sign-up as
        // requested.
        if (response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
            throw AuthenticationErrors.TooManyEmails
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
