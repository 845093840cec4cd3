package au.com.valbetec.loggedout.view

import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.loggedout.ResetType
import au.com.valbetec.loggedout.tracking.ActionNames
import dialog.showAlert
import app.loggedout.RecoverMobileNumberLauncher
import app.loggedout.SendPasswordResetLinkLauncher
import results.observeIn
import scopes.scopeOf
import app.ui.StateUpdater

class FormCheckEmailResend(
    private val email: FormCheckEmail
) {
    suspend fun resend() {
        val event = TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.RESEND_EMAIL))
        email.trackEvent(event)

        val args = email.args
        // This when covers every ResetType, so adding a value forces a new branch. The branches
        // differ only in which launcher runs.
        val resendSuccessful = when (args.resetType) {
            ResetType.MOBILE -> {
                val viewModel = email.viewModel
                val state = viewModel.state
                val launcher = RecoverMobileNumberLauncher(state, viewModel)
                val flow = viewModel.createPrimaryLoadingFlow()
                val promise = viewModel.launchInContext(flow, launcher)
                promise.await()
            }
            ResetType.PASSWORD -> {
                val viewModel = email.viewModel
                val state = viewModel.state
                val launcher = SendPasswordResetLinkLauncher(state, viewModel)
                val flow = viewModel.createPrimaryLoadingFlow()
                val promise = viewModel.launchInContext(flow, launcher)
                promise.await()
            }
        }

        // A failed resend shows no confirmation. The alert appears only after the awaited launch
        // returns true.
        if (resendSuccessful) {
            // The address is read after the await, so it is the current input value.
            val emailAddress = email.viewModel.state.inputForgotEmail().value
            val alert = Dialog.Alert.buildAlert(StateUpdater(emailAddress, 9)).build()
            // The alert's result is observed in the scope from scopeOf(email).
            observeIn(alert.showAlert(email.childFragmentManager), scopeOf(email))
        }
    }
}
