/*
 * Runs the email sign-up step through ViewModelActions.execute and returns that call's result.
 */
package app.loggedout

import app.actions.ViewModelActions

class EmailSignUpScope(
    private val viewModel: SignupViewModel
) {
    suspend operator fun invoke(): Any? {
        return ViewModelActions.execute(viewModel, EmailSignUpCoroutine(viewModel))
    }
}
