/*
 * Asks the view model to request a fresh verification code and, only when that request reports
 * success, shows an alert saying a code was sent to the email the user entered.
 */
package emailverification

import androidx.lifecycle.lifecycleScope
import au.com.valbetec.R
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.lending.partnerverification.EmailFormEmailVerification
import dialogs.showAlert
import kotlinx.coroutines.flow.launchIn
import resources.StringResources

suspend fun EmailFormEmailVerification.ConfirmAlertCoroutine() {
    val state = viewModel.state
    val viewModel = viewModel
    val workflowScopeFlow = viewModel.launchInContext(viewModel.events) {
        viewModel.RequestVerificationCodeScopeCoroutine()
    }

    // This suspends until the request finishes; a false result means the request did not succeed,
    // so the function returns without showing the alert.
    val dataFetched = workflowScopeFlow.await()
    if (!dataFetched) return

    // Kind 5 of the R8-merged KycDispatchFunction (the code-sent alert), held here.
    Dialog.Alert.buildAlert {
        it.title = StringResources.text(R.string.registration_email_verification_sent_title)
        it.message = StringResources.getFormattedString(R.string.registration_email_verification_sent_message, state.inputEmail.value)
        it.setTertiaryCta(StringResources.text(R.string.error_cta_default))
    }.build().showAlert(childFragmentManager).launchIn(viewLifecycleOwner.lifecycleScope)

}
