/*
 * Handles the verify-code tap: once the email verification milestone is complete, it tracks a tap
 * event, awaits code verification under the loading configuration, and navigates only if
 * verification succeeds.
 */
package au.com.valbetec.loggedout.view.emailregistration

import app.emailregistration.verifyEmailCode
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.loggedout.BackupMilestone
import au.com.valbetec.loggedout.tracking.ActionNames

class VerifyEmailContinuation(
    private val verification: EmailRegistrationFormEmailVerification
) {
    suspend operator fun invoke() {
        val viewModel = verification.viewModel2
        val isComplete = viewModel.isMilestoneComplete(milestone = BackupMilestone.REGISTRATION_EMAIL_VERIFICATION)
        // With the milestone incomplete, nothing is tracked or sent.
        if (isComplete) {
            verification.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.VERIFY_CODE)))
            val result = viewModel.launchInContext(viewModel.loadingConfig()) { viewModel.verifyEmailCode() }.await()
            // A false result leaves the user on the verification form.
            if (result) {
                viewModel.navigateForMilestone(milestone = BackupMilestone.REGISTRATION_EMAIL_VERIFICATION)
            }
        }
    }
}
