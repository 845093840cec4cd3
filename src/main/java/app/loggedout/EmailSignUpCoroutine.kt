/*
 * Suspending step that asks the login service to request an email sign-up.
 */
package app.loggedout

class EmailSignUpCoroutine(
    private val viewModel: SignupViewModel
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.loginService.requestEmailSignup()
    }
}
