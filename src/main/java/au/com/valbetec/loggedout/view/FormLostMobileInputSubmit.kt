/*
 * Handles continue on the lost-mobile form. It tracks the tap, stops if milestone validation
 * fails, and runs the mobile-recovery launcher under the primary loading flow. It navigates to the
 * milestone only when the launcher returns a non-null result.
 */
package au.com.valbetec.loggedout.view

import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.loggedout.SignupMilestone
import au.com.valbetec.loggedout.tracking.ActionNames
import app.loggedout.RecoverMobileNumberLauncher

class FormLostMobileInputSubmit(
    private val input: FormLostMobileInput
) {

    suspend fun submit() {
        val event = TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.CONTINUE))
        input.trackEvent(event)

        val viewModel = input.viewModel
        // A failed validation ends the submit before any launcher runs.
        if (!viewModel.validateMilestone(SignupMilestone.LOGIN_MOBILE_FORGOT)) return

        val state = viewModel.state
        val launcher = RecoverMobileNumberLauncher(viewModel, state)
        val flow = viewModel.createPrimaryLoadingFlow()
        val promise = viewModel.launchInContext(flow) { launcher.launch() != null }
        val result = promise.await()
        // On a null launch result the user stays on this form.
        if (result) viewModel.navigateToMilestone(SignupMilestone.LOGIN_MOBILE_FORGOT)
    }
}
