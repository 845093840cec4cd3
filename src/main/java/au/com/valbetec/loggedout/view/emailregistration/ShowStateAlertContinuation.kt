/*
 * Requests email signup through the verification form's viewModel2 under its loading configuration
 * and waits for the result. On success it shows an alert, built from the verification-sent
 * strings, that names the entered email and offers one default CTA.
 */
package au.com.valbetec.loggedout.view.emailregistration

import app.dialog2.showAlert
import app.emailregistration.requestEmailSignup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import resources.StringResources
import au.com.valbetec.R
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.loggedout.viewmodel.emailregistration.State

class ShowStateAlertContinuation(
    private val verification: EmailRegistrationFormEmailVerification
) {
    suspend operator fun invoke() {
        // The cast throws if viewModel2's state is not this screen's State.
        val state = verification.viewModel2.state as State
        val viewModel = verification.viewModel2
        val success = viewModel.launchInContext(viewModel.loadingConfig()) { viewModel.requestEmailSignup() }.await()
        if (success) {
            // The R8-merged KycDispatchFunction 17, written here.
            val alert = Dialog.Alert.buildAlert {
                it.title = StringResources.text(R.string.registration_email_verification_sent_title)
                it.message = StringResources.getFormattedString(R.string.registration_email_verification_sent_message, state.inputEmail.value)
                it.setTertiaryCta(StringResources.text(R.string.error_cta_default))
            }.build()
            // The alert flow is collected in the fragment's lifecycle scope, so collection ends
            // with that scope; a failed request shows nothing.
            showAlert(alert, verification.childFragmentManager).launchIn(verification.lifecycleScope)
        }
    }
}
