package app.loggedout

class EmailSignUpCoroutine(
    private val viewModel: SignupViewModel
) {
    /**
     * Only sends the sign-up request; no state or navigation changes here.
     */
    suspend operator fun invoke() {
        viewModel.loginService.requestEmailSignup()
    }
}
