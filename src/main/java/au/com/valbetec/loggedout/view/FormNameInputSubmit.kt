/*
 * Handles next on the name form by tracking the tap, choosing the name milestone from the flow
 * type and navigating to it.
 */
package au.com.valbetec.loggedout.view

import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.loggedout.FlowType
import au.com.valbetec.loggedout.SignupMilestone
import au.com.valbetec.loggedout.tracking.ActionNames

class FormNameInputSubmit(
    private val input: FormNameInput
) {
    suspend fun submit() {
        val event = TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.NEXT))
        input.trackEvent(event)

        val type = input.argsProvider.value.flowType
        // Only Facebook registration has its own milestone. REGISTRATION and every other flow type
        // go to REGISTRATION_NAME.
        val nameMilestone = when (type) {
            FlowType.FACEBOOK_REGISTRATION -> SignupMilestone.FACEBOOK_REGISTRATION_NAME
            FlowType.REGISTRATION -> SignupMilestone.REGISTRATION_NAME
            else -> SignupMilestone.REGISTRATION_NAME
        }
        input.viewModel.navigateToMilestone(nameMilestone)
    }
}
