/*
 * Handles the resend tap on the mobile verification form. It records the tap and restarts the
 * given milestone's flow. On success it restarts the resend timer and shows an alert naming the
 * number the code was sent to.
 */
package au.com.valbetec.loggedout.view

import au.com.valbetec.R
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.data.model.PhoneNumber
import au.com.valbetec.loggedout.SignupMilestone
import au.com.valbetec.loggedout.tracking.ActionNames
import app.dialog2.showAlert
import resources.StringResources

internal suspend fun FormMobileVerification.handleResendCode(milestone: SignupMilestone) {
    trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.RESEND_CODE)))
    val state = viewModel.state
    // Only a true result goes on to the timer and the alert; otherwise the function ends without
    // feedback.
    val resendSuccess = viewModel.runSafely { viewModel.startMilestoneFlow(milestone, requireActivity()).await() }
    if (resendSuccess) {
        // The new code starts the countdown again.
        viewModel.startResendTimer()
        // The alert content is built from the state taken before the resend (the R8-merged
        // KycDispatchFunction 16, written here).
        val alert = Dialog.Alert.buildAlert {
            it.run {
                title = StringResources.text(R.string.registration_mobile_verification_sent_title)
                message = StringResources.formatString(
                    R.string.registration_mobile_verification_sent_message,
                    PhoneNumber(state.inputPhoneNumber.value).formatForDisplay()
                )
                setTertiaryCta(StringResources.text(R.string.error_cta_default))
            }
        }.build()
        // The alert flow is collected from this fragment and shown through its child fragment
        // manager.
        collectFlow(showAlert(alert, childFragmentManager))
    }
}
