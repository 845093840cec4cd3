/*
 * Records a login tap and hides the keyboard. Only if the LOGIN_EMAIL milestone validates does it
 * start the email log-in under the primary loading flow.
 */
package au.com.valbetec.loggedout.view

import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.loggedout.SignupMilestone
import au.com.valbetec.loggedout.tracking.ActionNames
import app.screencontrol.AbstractSignUpPasswordBinding
import app.loggedout.EmailLogInScope
import app.core.ViewUtils

internal suspend fun FormEmailLogin.handleEmailLoginTap(binding: AbstractSignUpPasswordBinding) {
    trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.LOGIN)))
    ViewUtils.hideKeyboard(binding.root)
    val viewModel = viewModel
    if (viewModel.validateMilestone(SignupMilestone.LOGIN_EMAIL)) {
        val activity = requireActivity()
        // Unlike the forgot-email handler, the result is not awaited, so this returns while log-in
        // still runs.
        viewModel.launchInContext(viewModel.createPrimaryLoadingFlow()) { EmailLogInScope(viewModel, activity)() }
    }
}
