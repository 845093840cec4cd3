/*
 * Shows the email verification step. It seeds the view model's state with the email and send time
 * from its navigation arguments, binds the code input, and sends the verify and resend buttons to
 * their continuations. As a Validatable it answers isValid by showing a logout confirmation and
 * returning true. The container counts a Validatable child as handled whatever it returns.
 */
package au.com.valbetec.loggedout.view.emailregistration

import app.flow2.activityViewModel
import app.dialog2.showAlert
import app.state.ConnectionResult
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import au.com.valbetec.R
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.loggedout.tracking.Screens
import au.com.valbetec.loggedout.view.ResponseAlertDialog
import app.emailregistration.EmailRegistrationViewModel
import au.com.valbetec.loggedout.viewmodel.emailregistration.State
import app.flow3.DeferredBinder
import app.flow3.ViewStateBinder
import app.profile.delete.ViewStateReducer
import resources.StringResources
import app.profile.ScreenFlagButton
import viewevents.editorActions
import app.screencontrol.AbstractSignUpBinding
import kotlinx.coroutines.flow.merge
import app.flow2.BaseScreenFragment
import app.flow2.Validatable
import strings.textOf
import viewevents.clicks

class EmailRegistrationFormEmailVerification :
    BaseScreenFragment<AbstractSignUpBinding, EmailRegistrationViewModel, State>(),
    Validatable {

    override val viewModel: EmailRegistrationViewModel by activityViewModel()

    override val layoutId: Int =
        R.layout.form_content_fragment

    override val currentScreen: Screens = Screens.BACKUP_FLOW_ONBOARDING_SIGNUP_EMAIL_VERIFICATION

    /**
     * ViewStateBinder receives the resend label string, a plurals resource for the timeout and the
     * secondary button's id. onBindingCreated first writes that same label into that button.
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

    override val components: List<DeferredBinder> get() = decorators

    /**
     * When this screen is the nested graph's start, these are the email and timestamp the
     * container put in the start bundle.
     */
    val args by navArgs<EmailRegistrationFormEmailVerificationArgs>()

    /**
     * Runs for each bound state, so the subtitle follows the current inputEmail value rather than
     * only the argument.
     */
    override fun onBindState(binding: AbstractSignUpBinding, state: State) {
        binding.subtitle.text = StringResources.getFormattedString(
            R.string.registration_email_verification_subtitle,
            state.inputEmail.value,
        )
    }

    override fun onBindingCreated(binding: AbstractSignUpBinding) {
        // EmailVerificationRequest: the address the code went to, and when it went (the resend countdown).
        viewModel.dispatch { copy(inputEmail = inputEmail.copy(args.email), timer = ConnectionResult(args.lastVerificationTimestamp)) }
        binding.title.text = textOf(
            R.string.registration_email_verification_title,
        )
        // Only the first input is used on this screen, for the verification code.
        binding.textInputLayout2.isVisible = false
        binding.primaryButton.text = textOf(
            R.string.registration_email_verification_cta,
        )
        binding.secondaryButton.text = StringResources.getFormattedString(R.string.registration_email_verification_cta_2, "")
        viewModel.state.inputVerificationCode.bindTo(binding.textInput, viewLifecycleOwner.lifecycleScope)
        // on click of the verify button
        val mergedPrimaryFlow = merge(
            binding.primaryButton.clicks(),
            binding.textInput.editorActions(),
        )
        // Each tap or keyboard submit builds a new VerifyEmailContinuation and invokes it. The
        // emitted value is ignored.
        launchCollect({ _: Any? -> VerifyEmailContinuation(this@EmailRegistrationFormEmailVerification)() }, mergedPrimaryFlow)
        // on click of the resend button
        val mergedSecondaryFlow = binding.secondaryButton.clicks()
        launchCollect({ _: Unit -> ShowStateAlertContinuation(this@EmailRegistrationFormEmailVerification)() }, mergedSecondaryFlow)
    }

    override fun isValid(): Boolean {
        val logoutAlert =
            Dialog.Alert
                .buildAlert(
                    ViewStateReducer.emailVerificationLogoutDialog,
                ).build()
        // The alert's result is collected and handed to AlertPrimaryContinuation. isValid returns
        // true whatever the user later picks.
        launchCollect({ input: Dialog.Alert.InputType -> AlertPrimaryContinuation(this)(input) }, showAlert(logoutAlert, childFragmentManager))
        return true
    }
}
