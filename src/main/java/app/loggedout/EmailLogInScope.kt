/*
 * Builds email credentials from the current email and password inputs and runs the email log-in
 * step through executeWithFallback with a fresh LoginRetryCounter, returning whatever that call
 * returns.
 */
package app.loggedout

import android.app.Activity
import au.com.valbetec.arch.auth.Credentials
import app.actions.ViewModelActions

class EmailLogInScope(
    private val viewModel: SignupViewModel,
    private val activity: Activity
) {
    suspend operator fun invoke(): Any? {
        val credentials = Credentials.Email(
            email = viewModel.state.inputEmail.value,
            password = viewModel.state.inputPassword.value
        )
        return ViewModelActions.executeWithFallback(
            viewModel = viewModel,
            loginRetryCounter = LoginRetryCounter(viewModel),
            coroutine = EmailLogInCoroutine(viewModel, activity, credentials)
        )
    }
}
