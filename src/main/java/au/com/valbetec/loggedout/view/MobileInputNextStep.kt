/*
 * Handles the next action on the mobile input form. It records the tap and picks the milestone for
 * the form's flow type. Only after the view model validates that milestone does it start the
 * milestone's flow and navigate there.
 */
package au.com.valbetec.loggedout.view

import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.loggedout.FlowType
import au.com.valbetec.loggedout.SignupMilestone
import au.com.valbetec.loggedout.tracking.ActionNames

class MobileInputNextStep(
    private val input: FormMobileInput
) {

    suspend fun run() {
        // A login flow tracks a LOGIN tap, and the other three flow types track NEXT.
        val milestone = when (input.args.flowType) {
            FlowType.REGISTRATION -> {
                input.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.NEXT)))
                SignupMilestone.REGISTRATION_MOBILE
            }
            FlowType.LOGIN -> {
                input.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.LOGIN)))
                SignupMilestone.LOGIN_MOBILE
            }
            FlowType.RESET -> {
                input.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.NEXT)))
                SignupMilestone.RESET_MOBILE
            }
            FlowType.FACEBOOK_REGISTRATION -> {
                input.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.NEXT)))
                SignupMilestone.FACEBOOK_REGISTRATION_MOBILE
            }
        }
        // A failed check returns here, so no flow starts and nothing navigates.
        if (!input.viewModel.validateMilestone(milestone)) return
        // Navigation depends on runSafely's result. The flow needs the activity and is awaited
        // before any navigation.
        val validated = input.viewModel.runSafely { input.viewModel.startMilestoneFlow(milestone, input.requireActivity()).await() }
        if (validated) {
            input.viewModel.navigateToMilestone(milestone)
        }
    }

}
