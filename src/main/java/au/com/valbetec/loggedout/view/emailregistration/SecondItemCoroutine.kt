/*
 * Collects the list's second flow and calls openPrivacyPolicy on the form's view model for each
 * emission. The list needs at least two flows.
 */
package au.com.valbetec.loggedout.view.emailregistration

import kotlinx.coroutines.flow.Flow

private suspend fun EmailRegistrationFormEmail.registrationStepCoroutine() {
    viewModel.openPrivacyPolicy()
}

suspend fun List<Flow<Unit>>.secondItemCoroutine(form: EmailRegistrationFormEmail) {
    this[1].collect { form.registrationStepCoroutine() }
}
