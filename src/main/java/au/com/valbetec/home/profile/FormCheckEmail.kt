/*
 * Shows the check-your-email step of the profile flow using the ProfileContainerViewModel obtained
 * through activityViewModel(). onBindingCreated fills the icon, the title, the subtitle and a
 * support line whose support phrase is underlined. It then wires two click streams: taps on the
 * support line run CheckEmailTagJob, and taps on the button run one EmailCheckDialogJob. State
 * collection starts last, and each resume launches UserDetailLoadJob.
 */
package au.com.valbetec.home.profile

import au.com.valbetec.R
import au.com.valbetec.view.components.WindowModifierComponent.NavigationBarModifier
import au.com.valbetec.view.components.WindowModifierComponent.StatusBarModifier
import app.flow2.BaseScreenFragment
import app.flow3.ViewStateBinder
import app.databinding2.ActionCardBinding
import resources.StringResources
import app.ui.screen.StatusAndNavigationBarStyler
import app.ui.screen.ToolbarScreen
import app.flow2.activityViewModel
import app.profile.CheckEmailTagJob
import app.profile.EmailCheckDialogJob
import app.profile.ProfileContainerViewModel
import app.profile.ScreenFlagButton
import app.profile.ProfileDialog
import app.profile.UserDetailLoadJob
import au.com.valbetec.home.profile.ProfileContainerViewModel.State
import app.core.ViewUtils

class FormCheckEmail : BaseScreenFragment<ActionCardBinding, ProfileContainerViewModel, State>() {

    override val viewModel: ProfileContainerViewModel by activityViewModel()
    /**
     * The base screen reads this list: window styling, the toolbar, the flag button and the
     * dialog, then a ViewStateBinder given the CTA string, the timeout plural and primary_button.
     */
    override val components = listOf(

        StatusAndNavigationBarStyler(StatusBarModifier.LIGHT, NavigationBarModifier.LIGHT),
        ToolbarScreen(),

        ScreenFlagButton(0),
        ProfileDialog(),

        ViewStateBinder(
            R.string.check_email_cta,
            R.plurals.verification_timeout,
            R.id.primary_button
        ),

        )

    override val layoutId = R.layout.profile_content_check_email

    override fun onBindingCreated(binding: ActionCardBinding) {
        binding.iconImage.setImageResource(R.drawable.image_blocker_email)
        val text = StringResources.text(R.string.verification_check_email_title)
        binding.text3.setText(text)

        val button = StringResources.formatText(R.string.check_email_cta, "")
        binding.button.setText(button)

        val alertText = StringResources.text(R.string.verification_check_email_subtitle)
        binding.text1.setText(alertText)

        val supportText = StringResources.text(R.string.verification_email_contact_support)
        // The support phrase goes into the second CTA template, and the same supportText value is
        // passed to underline, so the phrase underlined is the one just inserted.
        val supportSection = StringResources.formatText(R.string.verification_email_cta_2, supportText)
        binding.text2.setText(supportSection)
        StringResources.underline(binding.text2, arrayOf(supportText), false)

        val supportFlow = ViewUtils.clicks(binding.text2)
        // The click stream is on the whole text2 view, not just its underlined phrase. A new
        // CheckEmailTagJob is built and invoked on every tap.
        collectFlowWithHandler({ _: Any -> CheckEmailTagJob(this)() }, supportFlow)

        val buttonFlow = ViewUtils.clicks(binding.button)
        // Unlike the support job, this job is created once per binding and reused on every button
        // tap.
        val resend = EmailCheckDialogJob(this)
        collectFlowWithHandler({ _: Any -> resend() }, buttonFlow)
        // State collection starts only after the texts are set and both click handlers are
        // attached.
        viewModel.collectState()
    }

    /** Back from the mail app: the user's details fetched again (UserDetailLoadJob), so a verified e-mail leads home. */
    override fun onResume() {
        super.onResume()
        viewModel.launch { UserDetailLoadJob(viewModel)() }
    }

}
