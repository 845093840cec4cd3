package app.emailregistration

import app.auth.FirebaseAuthManager
import app.bank.linking.ValueBox
import app.logging.LogTrees
import au.com.valbetec.arch.auth.Credentials
import java.util.concurrent.CancellationException

/**
 * Returns true once registration succeeds, even if the sign-up request that follows fails.
 */
suspend fun EmailRegistrationViewModel.submitEmailRegistration(): Boolean {
    val state = this.state
    val email = Credentials.Email(
        emailAddress = state.inputEmail.value,
        password = state.inputPassword.value
    )

    return try {
        (repository as FirebaseAuthManager).register(email)
        // The sign-up request's own result is not used here; it reports its errors itself
        async { requestEmailSignup() }.await()

        true
    } catch(e: CancellationException) {
        // Rethrown so cancelling the coroutine keeps propagating instead of being shown as an
        // error.
        throw e
    } catch (e: Exception) {
        LogTrees.logError(e)
        setState { copy(errorData = ValueBox(e)) }

        false
    }
}
