/*
 * Handles the verify-code tap. It records the tap and, if the given milestone validates, starts
 * the flow matching the navigation's flow type under the primary loading flow.
 */
package au.com.valbetec.loggedout.view

import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.loggedout.FlowType
import au.com.valbetec.loggedout.SignupMilestone
import au.com.valbetec.loggedout.tracking.ActionNames
import app.loggedout.SignupFlowLauncher
import app.loggedout.StartPhoneVerificationAction

internal suspend fun FormMobileVerification.handleVerifyCodeTap(milestone: SignupMilestone) {
    trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.VERIFY_CODE)))
    val viewModel = viewModel
    if (viewModel.validateMilestone(milestone)) {
        when (navArgs.flowType) {
            FlowType.REGISTRATION, FlowType.LOGIN -> {
                val activity = requireActivity()
                // Registration and login share one launcher, and this flag is the only thing
                // telling it which flow it runs.
                val isRegistration = navArgs.flowType.isRegistration
                viewModel.launchInContext(
                    viewModel.createPrimaryLoadingFlow(),
                ) {
                    SignupFlowLauncher(
                        viewModel,
                        isRegistration,
                        activity
                    ).run()
                }
            }

            // Reset uses the phone verification action instead, which is given only the view
            // model.
            FlowType.RESET -> {
                viewModel.launchInContext(
                    viewModel.createPrimaryLoadingFlow(),
                ) { StartPhoneVerificationAction(viewModel).run() }
            }

            else -> Unit
        }
    }
}
