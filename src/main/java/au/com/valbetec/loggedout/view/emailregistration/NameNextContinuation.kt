/*
 * Handles the name form's Next tap: it tracks a button-tap event, then moves on only when the view
 * model reports the name registration milestone complete.
 */
package au.com.valbetec.loggedout.view.emailregistration

import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.loggedout.BackupMilestone
import au.com.valbetec.loggedout.tracking.ActionNames

class NameNextContinuation(
    private val nameForm: EmailRegistrationFormName
) {
    suspend operator fun invoke() {
        nameForm.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.NEXT)))
        // An incomplete milestone leaves the user on the name form.
        if (nameForm.viewModel.isMilestoneComplete(milestone = BackupMilestone.REGISTRATION_NAME)) {
            nameForm.viewModel.navigateForMilestone(milestone = BackupMilestone.REGISTRATION_NAME)
        }
    }
}
