package au.com.valbetec.loggedout.view.emailregistration

import actions.EmailVerificationRequest
import alerts.showAlert
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import au.com.valbetec.R
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.loggedout.tracking.Screens
import au.com.valbetec.loggedout.view.ResponseAlertDialog
import au.com.valbetec.loggedout.viewmodel.emailregistration.EmailRegistrationViewModel
import app.flow3.DeferredBinder
import app.flow3.ViewStateBinder
import app.profile.delete.ViewStateReducer
import app.profile.ScreenFlagButton
import flows.addOnEditorOk
import app.screencontrol.AbstractSignUpBinding
import kotlinx.coroutines.flow.merge
import app.flow2.BaseScreenFragment
import app.flow2.Validatable
import strings.formattedTextOf
import strings.textOf
import views.addOnClick

class EmailRegistrationFormEmailVerification :
    BaseScreenFragment<AbstractSignUpBinding, EmailRegistrationViewModel, EmailRegistrationViewModel.State>(),
    Validatable {

    override val viewModel: EmailRegistrationViewModel by activityViewModels()

    override val layoutId: Int =
        R.layout.form_content_fragment

    override val currentScreen: Screens = Screens.BACKUP_FLOW_ONBOARDING_SIGNUP_EMAIL_VERIFICATION

    /**
     * ViewStateBinder gets the same CTA string as the secondary button text, plus the timeout
     * plural, and targets the secondary button by id.
     */
    private val decorators: List<DeferredBinder> = listOf(
        ScreenFlagButton(),
        ResponseAlertDialog(),
        ViewStateBinder(
            R.string.registration_email_verification_cta_2,
            R.plurals.email_verification_timeout,
            R.id.secondary_button,
        ),
    )

    override fun getComponents(): List<DeferredBinder> {
        return decorators
    }

    private val args by navArgs<EmailRegistrationFormEmailVerificationArgs>()

    /**
     * The subtitle is rebuilt on every state change, so it always shows the current email input
     * value.
     */
    override fun onStateChanged(binding: AbstractSignUpBinding, state: EmailRegistrationViewModel.State) {
        binding.subtitle.text = formattedTextOf(
            R.string.registration_email_verification_subtitle,
            state.inputEmail.value,
        )
    }

    /**
     * The verification request is dispatched every time the binding is created. It carries the
     * email and last verification timestamp from the navigation arguments.
     */
    override fun onBindingCreated(binding: AbstractSignUpBinding) {
        viewModel.dispatch(
            EmailVerificationRequest(
                args
                    .email,
                args
                    .lastVerificationTimestamp,
            ),
        )
        binding.title.text = textOf(
            R.string.registration_email_verification_title,
        )
        // This screen takes a single code input, so the second input layout is hidden.
        binding.textInputLayout2.isVisible = false
        binding.primaryButton.text = textOf(
            R.string.registration_email_verification_cta,
        )
        // The placeholder is filled with an empty string here. The decorator targeting
        // secondary_button uses the same string resource.
        binding.secondaryButton.text = formattedTextOf(R.string.registration_email_verification_cta_2, "")
        viewModel.state.inputVerificationCode.attachTo(view = binding.textInput, scope = lifecycleScope)
        // on click of the verify button
        val mergedPrimaryFlow = merge(
            binding.primaryButton.addOnClick(),
            binding.textInput.addOnEditorOk(),
        )
        launch(
            VerifyEmailContinuation(
                view = this,
            ),
            mergedPrimaryFlow,
        )
        // on click of the resend button
        val mergedSecondaryFlow = binding.secondaryButton.addOnClick()
        launch(
            ShowStateAlertContinuation(
                view = this,
            ),
            mergedSecondaryFlow,
        )
    }

    /**
     * Back always counts as handled here. It shows the logout alert, and AlertPrimaryContinuation
     * handles that alert's result.
     */
    override fun isValid(): Boolean {
        val logoutAlert =
            Dialog.Alert
                .buildAlert(
                    ViewStateReducer.emailVerificationLogoutDialog,
                ).build()
        promise(AlertPrimaryContinuation(view = this), logoutAlert.showAlert(childFragmentManager))
        return true
    }
}
