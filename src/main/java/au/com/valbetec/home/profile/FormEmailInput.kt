/*
 * Shows the e-mail entry step of the profile flow. The view model's email input is bound to the
 * text field, the static texts are set, and the input layout and secondary button are hidden. Taps
 * on the primary button and the field's editor actions are merged into one stream. Every event
 * from either source runs the same EmailInputSubmitJob, which holds the binding and this fragment.
 */
package au.com.valbetec.home.profile

import android.view.View
import androidx.lifecycle.lifecycleScope
import au.com.valbetec.R
import au.com.valbetec.view.components.WindowModifierComponent.NavigationBarModifier
import au.com.valbetec.view.components.WindowModifierComponent.StatusBarModifier
import app.flow2.BaseScreenFragment
import app.databinding2.FormInputBinding
import kotlinx.coroutines.flow.merge
import resources.StringResources
import app.ui.screen.StatusAndNavigationBarStyler
import app.ui.screen.ToolbarScreen
import app.flow2.activityViewModel
import app.profile.EmailInputSubmitJob
import app.profile.ProfileContainerViewModel
import app.profile.ScreenFlagButton
import app.profile.ProfileDialog
import au.com.valbetec.home.profile.ProfileContainerViewModel.State
import app.core.ViewUtils
import viewevents.editorActions

class FormEmailInput : BaseScreenFragment<FormInputBinding, ProfileContainerViewModel, State>() {

    override val viewModel: ProfileContainerViewModel by activityViewModel()
    override val components = listOf(
        StatusAndNavigationBarStyler(StatusBarModifier.LIGHT, NavigationBarModifier.LIGHT),
        ToolbarScreen(null),
        ScreenFlagButton(0),
        ProfileDialog(),
    )
    override val layoutId = R.layout.profile_content_fragment
    override fun onBindingCreated(binding: FormInputBinding) {

        // Ties the shared email input to the text field for as long as the view's lifecycleScope is active.
        viewModel.state.email.bindTo(
            binding.inputField,
            viewLifecycleOwner.lifecycleScope
        )

        val title = StringResources.text(R.string.verification_email_title)
        // The title string is shown in errorText, and the subtitle in titleText.
        binding.errorText.setText(title)

        val message = StringResources.text(R.string.verification_email_subtitle)
        binding.titleText.setText(message)
        // Only the input layout is hidden; the e-mail is still read through inputField, which is
        // bound above.
        binding.inputLayout.setVisibility(View.GONE)

        val text = StringResources.text(R.string.verification_email_cta)
        binding.primaryButton.setText(text)
        binding.secondaryButton.setVisibility(View.GONE)

        val buttonFlow = ViewUtils.clicks(binding.primaryButton)
        val inputFlow = binding.inputField.editorActions()

        // merge passes on each event from both sources without waiting. A double tap, or a tap
        // plus the action key, emits twice, so submit runs twice.
        val bindFlow = merge(buttonFlow, inputFlow)

        // One submit job is made per view binding, so it works on the views of this binding only.
        val submit = EmailInputSubmitJob(binding, this)
        collectFlowWithHandler(
            { _: Any -> submit() },
            bindFlow
        )
    }
}
