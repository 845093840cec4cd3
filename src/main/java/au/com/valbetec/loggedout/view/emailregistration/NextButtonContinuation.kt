/*
 * Handles the mobile form's Next tap by tracking a button-tap event, hiding the keyboard, and
 * starting the email registration submission on the view model under its loading configuration.
 */
package au.com.valbetec.loggedout.view.emailregistration

import app.core.ViewUtils
import app.emailregistration.submitEmailRegistrationCoroutine
import app.screencontrol.AbstractSignUpBinding
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.loggedout.tracking.ActionNames

class NextButtonContinuation(
    private val mobileForm: EmailRegistrationFormMobile,
    private val binding: AbstractSignUpBinding
) {
    suspend operator fun invoke() {
        mobileForm.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.NEXT)))
        ViewUtils.hideKeyboard(binding.root)
        val viewModel = mobileForm.viewModel
        // The launched work is not awaited, so invoke returns without waiting for the submission.
        viewModel.launchInContext(viewModel.loadingConfig()) { viewModel.submitEmailRegistrationCoroutine() }
    }
}
