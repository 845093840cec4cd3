package au.com.valbetec.loggedout.view.emailregistration

import android.view.View
import au.com.valbetec.R
import au.com.valbetec.loggedout.tracking.Screens
import au.com.valbetec.loggedout.view.ResponseAlertDialog
import au.com.valbetec.loggedout.viewmodel.emailregistration.EmailRegistrationViewModel.State
import app.flow3.DeferredBinder
import app.screencontrol.AbstractSignUpBinding
import flows.combine
import flows.textChanges
import app.ui.screen.ContainerLayoutListener
import registration.EmailRegistrationViewModel
import resources.StringResources
import scopes.viewScope
import app.flow2.BaseScreenFragment
import views.clicks

class EmailRegistrationFormName : BaseScreenFragment<AbstractSignUpBinding, EmailRegistrationViewModel, State>() {

    override val components: List<DeferredBinder> = listOf(
        ResponseAlertDialog(),
        ContainerLayoutListener()
    )

    override val viewModel: EmailRegistrationViewModel by viewModels()
    override val layoutId = R.layout.form_content_fragment

    override fun onBindingCreated(binding: AbstractSignUpBinding) {
        binding.title.text = StringResources.resolve(R.string.registration_name_title)
        binding.subtitle.text = StringResources.resolve(R.string.registration_name_subtitle)
        binding.primaryButton.text = StringResources.resolve(R.string.registration_name_cta)

        binding.secondaryButton.visibility = View.GONE

        viewModel.state.inputFirstName.bind(binding.textInput, viewScope)
        viewModel.state.inputLastName.bind(binding.textInput2, viewScope)
        // Reacts to both the primary button and edits of the last name field
        collectEvents(collect@{
            // Last name is checked before first name; both show the same message, so only one
            // snackbar appears.
            when {
                viewModel.state.inputLastName.value.trim().isEmpty() -> {
                    showSnackbar(StringResources.resolve(R.string.registration_validation_empty_sub))
                    return@collect
                }
                viewModel.state.inputFirstName.value.trim().isEmpty() -> {
                    showSnackbar(StringResources.resolve(R.string.registration_validation_empty_sub))
                    return@collect
                }
            }
            // Skipped when emailRegistrationDetail holds null, but determineNextMilestone still
            // runs. " Ann " and " Lee " become "Ann Lee".
            viewModel.emailRegistrationDetail.value?.fullName =
                    viewModel.state.inputFirstName.value.trim() + " " + viewModel.state.inputLastName.value.trim()

            // Any edit of the last name field that passes both checks also advances.
            viewModel.determineNextMilestone()
        }, combine<Any?>(binding.primaryButton.clicks(), binding.textInput2.textChanges()))
    }

    override val currentScreen = Screens.BACKUP_FLOW_ONBOARDING_LEGAL_NAME
}
