/*
 * Shows the check-your-email screen that follows a password or mobile-number reset. The nav
 * argument resetType chooses the tracked screen, once in onCreate, and the subtitle text, on every
 * state bound. The subtitle is built from the email held in the shared view model's state. The
 * footer launches the troubleshooting dialog coroutine, and the primary button navigates to the
 * auth activity. handleResponses lets a caller collect dialog responses through this fragment's
 * launchCollect.
 */
package au.com.valbetec.loggedout.view

import app.flow3.ViewStateBinder
import app.profile.ScreenFlagButton
import android.os.Bundle
import android.text.SpannableString
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import au.com.valbetec.R
import au.com.valbetec.loggedout.ResetType
import au.com.valbetec.loggedout.tracking.Screens
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel
import app.loggedout.SignupViewModel
import base.FormContentFragment
import app.flow3.DeferredBinder
import app.screencontrol.AbstractLogoTitleFooterBinding
import resources.StringResources
import viewevents.clicks
import au.com.valbetec.arch.view.Dialog
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

class FormCheckEmail : FormContentFragment<AbstractLogoTitleFooterBinding, SignupViewModel, LoggedOutViewModel.State>() {
    override val viewModel: SignupViewModel by assistedViewModel()
    val args: FormCheckEmailArgs by navArgs()

    /**
     * Registers the response alert dialog and the screen flag button. It also binds the primary
     * button to the check_email_cta string and the verification_timeout plurals.
     */
    override val decorators: List<DeferredBinder> = listOf(
        ResponseAlertDialog(),
        ScreenFlagButton(),
        ViewStateBinder(R.string.check_email_cta, R.plurals.verification_timeout, R.id.primary_button)
    )

    override val layoutId = R.layout.form_content_check_email

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate rather than onBindingCreated, so the screen is reported once per
        // fragment instance and not again when only the view is rebuilt.
        setCurrentScreen()
    }

    private fun setCurrentScreen() {
        // Covers the two reset types, MOBILE and PASSWORD, each mapping to its own check-email
        // screen identifier.
        when (args.resetType) {
            ResetType.MOBILE -> {
                trackScreen(Screens.LOST_NUMBER_CHECK_EMAIL)
            }
            ResetType.PASSWORD -> {
                trackScreen(Screens.RECOVER_PASSWORD_CHECK_EMAIL)
            }
        }
    }

    override fun onBindingCreated(binding: AbstractLogoTitleFooterBinding) {
        super.onBindingCreated(binding)
        binding.apply {
            val primaryButtonLabel = StringResources.formatString(R.string.check_email_cta, "")
            primaryButton.text = primaryButtonLabel
            // The footer's highlighted phrase opens the troubleshooting modal for the reset type.
            footer.text = StringResources.plainString(R.string.check_email_foot_note_highlight)
            launchCollect({ _: Unit -> CheckEmailDialogCoroutine(this@FormCheckEmail).run() }, footer.clicks())
            // The primary button leaves the logged-out forms and goes to the auth activity through
            // a fixed navigation action.
            launchCollect({ _: Unit ->
                findNavController().navigate(R.id.action_fragment_check_email_to_activity_auth)
            }, primaryButton.clicks())
        }
    }

    override fun onBindState(
        binding: AbstractLogoTitleFooterBinding,
        state: LoggedOutViewModel.State
    ) {
        // The subtitle is rebuilt on every state, using the email typed into the forgot flow (the
        // lost-number form types it into inputEmail).
        val subtitle = when (args.resetType) {
            ResetType.PASSWORD -> emailResetSubtitle(state.inputForgotEmail.value)
            ResetType.MOBILE -> mobileResetSubtitle(state.inputEmail.value)
        }
        binding.subtitle.text = subtitle
    }

    /** Collects the modal's [responses] with [block]. */
    fun handleResponses(block: Function2<Dialog.Alert.InputType, Continuation<Unit>, Any?>, responses: Flow<Dialog.Alert.InputType>) =
        launchCollect(block, responses)

    /**
     * Formats the email into the password-reset subtitle, then passes the email and the two
     * highlight strings to emphasize together with that text.
     */
    private fun emailResetSubtitle(email: String): CharSequence =
        StringResources.emphasize(
            StringResources.formatString(
                R.string.check_email_subtitle_for_email,
                email
            ),
            email,
            StringResources.formatString(
                R.string.check_email_subtitle_highlight_1,
                email
            ),
            StringResources.plainString(R.string.check_email_subtitle_highlight_2)
        )

    /**
     * Matches emailResetSubtitle except for its base string. The value it gets is inputEmail, the
     * field the lost-number form fills.
     */
    private fun mobileResetSubtitle(email: String): CharSequence =
        StringResources.emphasize(
            StringResources.formatString(
                R.string.check_email_subtitle_for_mobile,
                email
            ),
            email,
            StringResources.formatString(
                R.string.check_email_subtitle_highlight_1,
                email
            ),
            StringResources.plainString(R.string.check_email_subtitle_highlight_2)
        )
}
