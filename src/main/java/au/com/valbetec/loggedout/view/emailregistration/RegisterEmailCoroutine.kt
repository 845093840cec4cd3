/*
 * Calls openTermsOfUse on the form's view model.
 */
package au.com.valbetec.loggedout.view.emailregistration

suspend fun EmailRegistrationFormEmail.registerEmailCoroutine() {
    viewModel.openTermsOfUse()
}
