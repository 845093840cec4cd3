/*
 * Shows the phone number step of registration in the shared form layout. It retitles the screen,
 * hides the parts this step does not use, and ties the phone field to the view model's state. When
 * the primary button is tapped with a non-empty number, it hands off to NextButtonContinuation.
 */
package au.com.valbetec.loggedout.view.emailregistration

import app.flow2.activityViewModel
import android.view.View
import au.com.valbetec.R
import au.com.valbetec.loggedout.LoggedOutBinder
import au.com.valbetec.loggedout.tracking.Screens
import au.com.valbetec.loggedout.view.ResponseAlertDialog
import au.com.valbetec.loggedout.viewmodel.emailregistration.State
import app.flow3.DeferredBinder
import app.screencontrol.AbstractSignUpBinding
import app.ui.screen.ContainerLayoutListener
import app.profile.ScreenFlagButton
import app.emailregistration.EmailRegistrationViewModel
import resources.StringResources
import androidx.lifecycle.lifecycleScope
import app.flow2.BaseScreenFragment
import viewevents.clicks

class EmailRegistrationFormMobile : BaseScreenFragment<AbstractSignUpBinding, EmailRegistrationViewModel, State>() {

    override val components: List<DeferredBinder> = listOf(
        LoggedOutBinder(0),
        ResponseAlertDialog(),
        ScreenFlagButton(1),
        ContainerLayoutListener()

    )

    override val viewModel: EmailRegistrationViewModel by activityViewModel()
    override val layoutId = R.layout.form_content_fragment

    override fun onBindingCreated(binding: AbstractSignUpBinding) {
        binding.title.text = StringResources.resolve(R.string.registration_mobile_title)
        binding.subtitle.visibility = View.GONE
        // The layout has a second input, but this step needs only one field, so that input is
        // hidden along with the subtitle and the secondary button.
        binding.textInputLayout2.visibility = View.GONE
        binding.primaryButton.text = StringResources.resolve(R.string.registration_mobile_cta)
        binding.secondaryButton.visibility = View.GONE

        viewModel.state.inputPhoneNumber.bindTo(binding.textInput, viewLifecycleOwner.lifecycleScope)

        // Reacts to the primary button only
        collectEvents(collect@{
            // The value is read when the tap arrives, so the check sees whatever has been typed up
            // to that moment.
            val phoneNumber = viewModel.state.inputPhoneNumber.value
            when {
                // isEmpty does not trim, so a number of " " passes; the name form, by contrast,
                // trims before checking.
                phoneNumber.isEmpty() -> {
                    showSnackbar(StringResources.resolve(R.string.registration_validation_mobile_empty_subtitle))
                    return@collect
                }
            }
            // Only a button tap with a non-empty field reaches this line.
            NextButtonContinuation(this@EmailRegistrationFormMobile, binding)()
        }, binding.primaryButton.clicks())
    }

    override val currentScreen = Screens.BACKUP_FLOW_ONBOARDING_MOBILE_NUMBER
}
