package au.com.valbetec.loggedout.view

import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.lending.eligibility.kyc.KycDispatchFunction
import au.com.valbetec.loggedout.SignupMilestone
import au.com.valbetec.loggedout.tracking.ActionNames
import dialogs.showAlert
import scopes.scopeOf
import uikit.launchIn

internal suspend fun FormMobileVerification.handleResendCode(milestone: SignupMilestone) {
    trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.RESEND_CODE)))
    val state = viewModel.state
    // Waits for the resend to finish; the alert shows only when it reports success.
    val resendSuccess = viewModel.startMilestoneFlow(milestone, requireActivity()).await()
    if (resendSuccess) {
        // The alert content is built from the state taken before the resend
        val alert = Dialog.Alert.buildAlert(KycDispatchFunction(state, 16)).build()
        // The alert is launched in this fragment's scope.
        alert.showAlert(childFragmentManager).launchIn(scopeOf(this))
    }
}
