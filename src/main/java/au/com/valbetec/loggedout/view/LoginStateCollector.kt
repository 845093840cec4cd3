/*
 * Each call tells the login fragment's view model to show the registration form.
 */
package au.com.valbetec.loggedout.view

class LoginStateCollector(
    private val fragment: LoginFragment
) {
    suspend operator fun invoke(): Unit {
        fragment.viewModel.showRegistrationForm()
    }
}
