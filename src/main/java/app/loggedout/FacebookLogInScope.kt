/*
 * Runs the Facebook log-in step through ViewModelActions.execute, passing its invoke as a function
 * reference because that class does not itself implement the suspend function type.
 */
package app.loggedout

import android.app.Activity
import au.com.valbetec.arch.auth.Credentials
import app.actions.ViewModelActions

class FacebookLogInScope(
    private val viewModel: SignupViewModel,
    private val activity: Activity,
    private val facebook: Credentials.Facebook
) {
    suspend operator fun invoke(): Any? {
        return ViewModelActions.execute(
            viewModel = viewModel,
            coroutine = FacebookLogInCoroutine(viewModel, activity, facebook)::invoke
        )
    }
}
