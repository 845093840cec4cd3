/*
 * Shows the legal name step of registration in the shared form layout, with the first and last
 * name fields bound to the view model's state. Each primary button tap checks both names. If
 * either is blank it shows a snackbar; otherwise it runs NameNextContinuation.
 */
package au.com.valbetec.loggedout.view.emailregistration

import app.flow2.activityViewModel
import android.view.View
import au.com.valbetec.R
import au.com.valbetec.loggedout.tracking.Screens
import au.com.valbetec.loggedout.view.ResponseAlertDialog
import au.com.valbetec.loggedout.viewmodel.emailregistration.State
import app.flow3.DeferredBinder
import app.screencontrol.AbstractSignUpBinding
import app.ui.screen.ContainerLayoutListener
import app.emailregistration.EmailRegistrationViewModel
import resources.StringResources
import androidx.lifecycle.lifecycleScope
import app.flow2.BaseScreenFragment
import viewevents.clicks

class EmailRegistrationFormName : BaseScreenFragment<AbstractSignUpBinding, EmailRegistrationViewModel, State>() {

    /**
     * Unlike the mobile form, this form attaches no LoggedOutBinder or ScreenFlagButton.
     */
    override val components: List<DeferredBinder> = listOf(
        ResponseAlertDialog(),
        ContainerLayoutListener()
    )

    override val viewModel: EmailRegistrationViewModel by activityViewModel()
    override val layoutId = R.layout.form_content_fragment

    override fun onBindingCreated(binding: AbstractSignUpBinding) {
        binding.title.text = StringResources.resolve(R.string.registration_name_title)
        binding.subtitle.text = StringResources.resolve(R.string.registration_name_subtitle)
        binding.primaryButton.text = StringResources.resolve(R.string.registration_name_cta)

        binding.secondaryButton.visibility = View.GONE

        viewModel.state.inputFirstName.bindTo(binding.textInput, viewLifecycleOwner.lifecycleScope)
        viewModel.state.inputLastName.bindTo(binding.textInput2, viewLifecycleOwner.lifecycleScope)
        // Reacts to the primary button
        collectEvents(collect@{
            // The last name is checked before the first name, and both failures show the same
            // message. For example, first "Ann" with last "  " trims to empty and stops here.
            when {
                viewModel.state.inputLastName.value.trim().isEmpty() -> {
                    showSnackbar(StringResources.resolve(R.string.registration_validation_empty_sub))
                    return@collect
                }
                // This branch is reached only when the last name is non-blank, so a tap with both
                // fields empty shows the message once.
                viewModel.state.inputFirstName.value.trim().isEmpty() -> {
                    showSnackbar(StringResources.resolve(R.string.registration_validation_empty_sub))
                    return@collect
                }
            }
            // Skipped when emailRegistrationDetail holds null, but determineNextMilestone still
            // runs. " Ann " and " Lee " become "Ann Lee".
            // Edits of the last name field do not submit; only a button tap advances.
            NameNextContinuation(this@EmailRegistrationFormName)()
        }, binding.primaryButton.clicks())
    }

    override val currentScreen = Screens.BACKUP_FLOW_ONBOARDING_LEGAL_NAME
}
