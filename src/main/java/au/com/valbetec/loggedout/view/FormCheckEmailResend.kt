/*
 * Resends the recovery message from the check-email form. It first tracks the tap, then runs the
 * launcher for the current reset type under the view model's primary loading flow. When that
 * succeeds, it shows an alert naming the email address. The form supplies tracking, arguments,
 * view model, child fragment manager and flow collection, and this class keeps no state of its
 * own.
 */
package au.com.valbetec.loggedout.view

import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.loggedout.ResetType
import au.com.valbetec.loggedout.tracking.ActionNames
import app.dialog2.showAlert
import app.loggedout.RecoverMobileNumberLauncher
import app.loggedout.SendPasswordResetLinkLauncher
import au.com.valbetec.R
import extensions.boldWords
import extensions.resource
import resources.StringResources

class FormCheckEmailResend(
    private val email: FormCheckEmail
) {
    suspend fun resend() {
        val event = TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.RESEND_EMAIL))
        email.trackEvent(event)

        val args = email.args
        // The two branches differ only in their launcher. A null launch result counts as failure,
        // so no alert is shown.
        val resendSuccessful = when (args.resetType) {
            ResetType.MOBILE -> {
                val viewModel = email.viewModel
                val state = viewModel.state
                val launcher = RecoverMobileNumberLauncher(viewModel, state)
                val flow = viewModel.createPrimaryLoadingFlow()
                val promise = viewModel.launchInContext(flow) { launcher.launch() != null }
                promise.await()
            }
            ResetType.PASSWORD -> {
                val viewModel = email.viewModel
                val state = viewModel.state
                val launcher = SendPasswordResetLinkLauncher(viewModel, state)
                val flow = viewModel.createPrimaryLoadingFlow()
                val promise = viewModel.launchInContext(flow) { launcher.launch() != null }
                promise.await()
            }
        }

        if (resendSuccessful) {
            // Read after the await, so the alert uses the address held in state once the resend
            // has finished.
            val emailAddress = email.viewModel.state.inputForgotEmail.value
            // The sent alert (the R8-merged app.ui.StateUpdater mode 9, written here).
            val alert = Dialog.Alert.buildAlert {
                it.title = StringResources.text(R.string.check_email_resend_title)
                // The address fills the string's placeholder, and boldWords then bolds that same
                // text within the result.
                it.message = R.string.check_email_resend_message.resource(emailAddress).boldWords(emailAddress)
                it.setTertiaryCta(StringResources.text(R.string.error_cta_default))
            }.build()
            // The alert's result is observed in the form's view scope.
            email.collectFlow(showAlert(alert, email.childFragmentManager))
        }
    }
}
