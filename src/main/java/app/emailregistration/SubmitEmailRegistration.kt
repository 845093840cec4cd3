package app.emailregistration

import app.auth.FirebaseAuthManager
import au.com.valbetec.arch.auth.Credentials
import java.util.concurrent.CancellationException

/**
 * Returns true once registration succeeds, even if the sign-up request that follows fails.
 */
suspend fun EmailRegistrationViewModel.submitEmailRegistration(): Boolean {
    val state = this.state
    val email = Credentials.Email(
        email = state.inputEmail.value,
        password = state.inputPassword.value
    )

    return try {
        (repository as FirebaseAuthManager).register(email)
        // The sign-up request's own result is not used here; it reports its errors itself
        requestEmailSignup()

        true
    } catch(e: CancellationException) {
        // Rethrown so cancelling the coroutine keeps propagating instead of being shown as an
        // error.
        throw e
    } catch (e: Exception) {
        putError(e)

        false
    }
}
