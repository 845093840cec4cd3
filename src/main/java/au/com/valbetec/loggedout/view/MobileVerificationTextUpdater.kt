/*
 * Fills the signup layout for mobile verification. It sets the title, a subtitle holding the
 * entered phone number formatted for display, and both button labels, and it hides the second text
 * input.
 */
package au.com.valbetec.loggedout.view

import android.view.View
import au.com.valbetec.data.model.PhoneNumber
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel
import app.screencontrol.AbstractSignUpBinding
import resources.StringResources

class MobileVerificationTextUpdater(
    private val verification: au.com.valbetec.loggedout.view.FormMobileVerification,
    private val binding: AbstractSignUpBinding
) {
    suspend operator fun invoke(): Unit {
        // The cast throws ClassCastException if the view model's state is not a
        // LoggedOutViewModel.State.
        val state = verification.viewModel.state as LoggedOutViewModel.State;
        binding.title.text = StringResources.getString(au.com.valbetec.R.string.registration_mobile_verification_title);
        binding.subtitle.text = StringResources.getFormattedString(
            au.com.valbetec.R.string.registration_mobile_verification_subtitle,
            PhoneNumber(state.inputPhoneNumber.value).formatForDisplay()
        );
        // GONE removes the second input from layout, so it takes no space on this screen.
        binding.textInputLayout2.visibility = View.GONE;
        binding.primaryButton.text = StringResources.getString(au.com.valbetec.R.string.registration_mobile_verification_cta);
        binding.secondaryButton.text = StringResources.getFormattedString(
            au.com.valbetec.R.string.registration_mobile_verification_cta_2, ""
        );
    }
}
