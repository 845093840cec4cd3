/*
 * Tracks a next button tap on the email input form, then moves the signup flow to the registration
 * email milestone.
 */
package au.com.valbetec.loggedout.view

import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.loggedout.SignupMilestone
import au.com.valbetec.loggedout.tracking.ActionNames

class EmailNextTapHandler(
    private val input: FormEmailInput
) {
    suspend operator fun invoke(): Unit {
        val next =
            TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.NEXT));

        // Tracking happens before navigation, so the tap is recorded even if the milestone change
        // leaves this screen.
        input.trackEvent(next)

        input.viewModel.navigateToMilestone(
            SignupMilestone.REGISTRATION_EMAIL
        )
    }
}
