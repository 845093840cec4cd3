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
import viewmodel.viewModel
import app.core.ViewUtils

/**
 * Email-sent confirmation screen. Its primary button opens a follow-up dialog flow, and the
 * support line below it is a tappable link.
 */
class FormCheckEmail : BaseScreenFragment<ActionCardBinding, ProfileContainerViewModel, ProfileContainerViewModel.State>() {

    override val viewModel: ProfileContainerViewModel by viewModel()
    override val components = listOf(

        StatusAndNavigationBarStyler(StatusBarModifier.LIGHT, NavigationBarModifier.LIGHT),
        ToolbarScreen(null),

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

        // The button starts with an empty argument. The ViewStateBinder in components gets the
        // same string id and the button id, so it can rewrite this label from state.
        val button = StringResources.format(R.string.check_email_cta, "")
        binding.primaryButton.setText(button)

        val alertText = StringResources.text(R.string.verification_check_email_subtitle)
        binding.text1.setText(alertText)

        val supportText = StringResources.text(R.string.verification_email_contact_support)
        val supportSection = StringResources.format(R.string.verification_email_cta_2, supportText)
        binding.textViewContact.setText(supportSection)
        // The link must be given the same supportText that was formatted into the sentence, so the
        // span lands on exactly those characters.
        StringResources.setLinks(binding.textViewContact, arrayOf(supportText), false)

        // Clicks are taken from the whole text view, not only from the linked span.
        val supportFlow = ViewUtils.clicks(binding.textViewContact)

        collectFlowWithHandler(CheckEmailTagJob(this), supportFlow)

        viewModel.collectState()
        val buttonFlow = ViewUtils.clicks(binding.primaryButton)
        collectFlowWithHandler(EmailCheckDialogJob(this), buttonFlow)
    }

}
