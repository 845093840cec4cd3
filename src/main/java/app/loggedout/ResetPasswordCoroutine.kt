/*
 * Calls the authentication manager to reset the password with the given code and stores the
 * outcome in the screen's state, mapping each reset result onto the ResetPasswordViewModel result
 * of the same name.
 */
package app.loggedout

import au.com.valbetec.arch.auth.AuthenticationManager
import au.com.valbetec.loggedout.viewmodel.ResetPasswordViewModel

class ResetPasswordCoroutine(
    private val viewModel: ResetPasswordScreenViewModel,
    private val code: String,
    private val password: String
) {
    suspend operator fun invoke() {
        // As an expression with no else branch, this when must cover every ResetPasswordResult, so
        // adding a result type forces a new mapping here.
        val result = when (viewModel.authManager.resetPassword(code, password)) {
            AuthenticationManager.ResetPasswordResult.Success ->
                ResetPasswordViewModel.State.Result.Success
            AuthenticationManager.ResetPasswordResult.MalformedCode ->
                ResetPasswordViewModel.State.Result.MalformedCode
            AuthenticationManager.ResetPasswordResult.InvalidUser ->
                ResetPasswordViewModel.State.Result.InvalidUser
            AuthenticationManager.ResetPasswordResult.WeakPassword ->
                ResetPasswordViewModel.State.Result.WeakPassword
            AuthenticationManager.ResetPasswordResult.Unknown ->
                ResetPasswordViewModel.State.Result.Unknown
        }
        // If resetPassword throws, result stays unchanged; the caller's finally block still clears
        // isLoading.
        viewModel.setState { copy(result = result) }
    }
}
