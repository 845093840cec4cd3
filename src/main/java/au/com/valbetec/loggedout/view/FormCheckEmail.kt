package au.com.valbetec.loggedout.view

import android.os.Bundle
import android.text.SpannableString
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import au.com.valbetec.R
import au.com.valbetec.loggedout.ResetType
import au.com.valbetec.loggedout.tracking.Screens
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel
import app.flow2.BaseScreenFragment
import base.viewModelDelegate
import component.Component
import app.flow3.ViewStateBinder
import app.screencontrol.AbstractLogoTitleFooterBinding
import extensions.clickedFlow
import extensions.safeNavigate
import resources.StringResources
import app.profile.ScreenFlagButton

/**
 * Check-email screen. resetType picks the tracking screen, the subtitle text and which
 * expired-link modal the footer opens.
 */
class FormCheckEmail : BaseScreenFragment<AbstractLogoTitleFooterBinding, LoggedOutViewModel, LoggedOutViewModel.State>() {
    override val viewModel: LoggedOutViewModel by viewModelDelegate(shared = true)
    private val args: FormCheckEmailArgs by navArgs()

    override val components: List<Component> = listOf(
        ResponseAlertDialog(),
        ScreenFlagButton(),
        ViewStateBinder(
            titleRes = R.string.check_email_cta,
            subtitleRes = R.plurals.verification_timeout,
            primaryButtonRes = R.id.primary_button
        )
    )

    override val layoutId = R.layout.form_content_check_email

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tracking screen is set once, in onCreate, from the navigation argument.
        setCurrentScreen()
    }

    private fun setCurrentScreen() {
        // This is exhaustive over ResetType, so a new value needs a branch here and in the two
        // other whens below.
        when (args.resetType) {
            ResetType.MOBILE -> {
                setCurrentScreen(Screens.LOST_NUMBER_CHECK_EMAIL)
            }
            ResetType.PASSWORD -> {
                setCurrentScreen(Screens.RECOVER_PASSWORD_CHECK_EMAIL)
            }
        }
    }

    override fun onBindingCreated(binding: AbstractLogoTitleFooterBinding) {
        super.onBindingCreated(binding)
        binding.apply {
            // The CTA string takes a format argument, which is filled with an empty string.
            val primaryButtonLabel = StringResources.formatString(R.string.check_email_cta, "")
            primaryButton.text = primaryButtonLabel
            with(StringResources) {
                footer.applyHighlights(plainString(R.string.check_email_foot_note_highlight), underline = false)
            }
            observe({
                findNavController().safeNavigate(R.id.action_fragment_check_email_to_activity_auth)
            }, primaryButton.clickedFlow())

            observe({
                with(StringResources) {
                    // Only a tap on the highlighted footer phrase navigates; any other tap on the
                    // footer is ignored.
                    when (footer.findHighlightByText(plainString(R.string.check_email_foot_note_highlight))) {
                        true -> {
                            when (args.resetType) {
                                ResetType.PASSWORD -> {
                                    findNavController().safeNavigate(FormCheckEmailDirections.modalExpiredResetPassword())
                                }
                                ResetType.MOBILE -> {
                                    findNavController().safeNavigate(FormCheckEmailDirections.modalExpiredLinkResetMobile())
                                }
                            }
                        }
                        else -> Unit
                    }
                }
            }, footer.clickedFlow())
        }
    }

    override fun onBindState(
        binding: AbstractLogoTitleFooterBinding,
        state: LoggedOutViewModel.State
    ) {
        // The subtitle is rebuilt on every state, using the email typed into the forgot flow.
        val email = state.inputForgotEmail.value
        val subtitle = when (args.resetType) {
            ResetType.PASSWORD -> emailResetSubtitle(email)
            ResetType.MOBILE -> mobileResetSubtitle(email)
        }
        binding.subtitle.text = subtitle
    }

    /**
     * Both subtitles share the same highlights and differ only in the base string. highlight_1 is
     * formatted with the email, like the base.
     */
    private fun emailResetSubtitle(email: String): SpannableString? =
        StringResources.spannable(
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

    private fun mobileResetSubtitle(email: String): SpannableString? =
        StringResources.spannable(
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
