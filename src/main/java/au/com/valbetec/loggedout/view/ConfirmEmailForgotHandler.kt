/*
 * Records a confirm tap. If the LOGIN_EMAIL_FORGOT milestone validates, it sends the reset link
 * under the primary loading flow and waits for the result before navigating.
 */
package au.com.valbetec.loggedout.view

import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.loggedout.SignupMilestone
import au.com.valbetec.loggedout.tracking.ActionNames
import app.loggedout.SendPasswordResetLinkLauncher

internal suspend fun FormLostEmailInput.handleConfirmEmailForgot() {
    trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.CONFIRM_AND_CONTINUE)))
    val viewModel = viewModel
    val milestone = SignupMilestone.LOGIN_EMAIL_FORGOT
    if (viewModel.validateMilestone(milestone)) {
        val state = viewModel.state
        val sendSuccess = viewModel
            .launchInContext(viewModel.createPrimaryLoadingFlow()) {
                // Success means the launcher returned any non-null value. A null result leaves the
                // user on this form.
                SendPasswordResetLinkLauncher(viewModel, state).launch() != null
            }.await()

        if (sendSuccess) {
            viewModel.navigateToMilestone(milestone)
        }
    }
}
