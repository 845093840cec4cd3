/*
 * Handles the Next tap on the email form. It records the tap and hides the keyboard, then
 * validates the form. An invalid form shows the unmet requirements and stops. A valid form is
 * submitted through the view model, and navigation follows only when the submission succeeds.
 */
package au.com.valbetec.loggedout.view.emailregistration

import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.loggedout.BackupMilestone
import au.com.valbetec.loggedout.tracking.ActionNames
import app.screencontrol.AbstractSignUpPasswordBinding
import app.emailregistration.submitEmailRegistration
import app.core.ViewUtils.hideKeyboard

suspend fun EmailRegistrationFormEmail.validateEmailAndContinue(
    binding: AbstractSignUpPasswordBinding,
) {
    trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.NEXT)))

    hideKeyboard(binding.root)

    val isComplete = this.viewModel.isMilestoneComplete(BackupMilestone.REGISTRATION_EMAIL)
    // Validity needs the email milestone to be complete and every requirement on the second field
    // to pass. An incomplete milestone fails even when the text passes.
    val isValid = (isComplete && validator.validate(binding.textInput2.text ?: "").all {
        it.isSuccess() })

    validator.showErrors = !isValid
    binding.textInputLayout2.isErrorEnabled = !isValid

    if(!isValid) {
        val requirements = validator.validate(binding.textInput2.text ?: "")
        binding.passwordRequirements.setRequirements(requirements)
        return
    }

    val success = viewModel.launchInContext(viewModel.loadingConfig()) { viewModel.submitEmailRegistration() }.await()

    if (success) {
        viewModel.navigateForMilestone(BackupMilestone.REGISTRATION_EMAIL)
    }
}
