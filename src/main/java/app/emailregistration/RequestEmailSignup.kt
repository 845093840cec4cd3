package app.emailregistration

import app.logging.LogTrees
import app.bank.linking.ValueBox
import app.reducers.StateReducers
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

        setState(StateReducers.emailSignupRequested)

        true
    } catch(e: CancellationException) {
        throw e
    } catch (e: Exception) {
        LogTrees.logError(e)
        setState { copy(errorData = ValueBox(e)) }

        false
    }
}
