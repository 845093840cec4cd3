package app.profile

import app.core.hideKeyboard
import app.databinding2.FormInputBinding
import app.bank.linking.ValueBox
import app.logging.logError
import app.setup.NavActionId
import au.com.valbetec.R
import au.com.valbetec.arch.auth.AuthenticationErrors
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.home.profile.FormEmailInput
import au.com.valbetec.home.profile.ProfileContainerViewModel

class EmailInputSubmitJob(
    private val binding: FormInputBinding,
    private val emailInput: FormEmailInput
) {
    suspend operator fun invoke() {
        // The keyboard is hidden first, so it closes even when validation fails.
        hideKeyboard(binding.root)
        val vm = emailInput.viewModel.value
        val state = vm.state as ProfileContainerViewModel.State
        // Any exception from the validity check, including the thrown InvalidEmail, is logged,
        // stored in the email field and yields false.
        var first =
            try {
                if (state.email.isValid()) {
                    true
                } else {
                    throw AuthenticationErrors.InvalidEmail
                }
            } catch (e: Exception) {
                logError(e)
                vm.setState { copy(email = ValueBox(e)) }
                false
            }
        if (first) {
            val secondResult = emailInput.viewModel.value
                .onEmailChanged((emailInput.requireActivity())).await()
            // Navigation to the check email screen needs both local validation and a true change
            // result.
            if (secondResult) {
                ProfileContainerViewModel.navigate(
                    vm.navigator,
                    NavActionId(R.id.fragment_email_input_to_fragment_check_email),
                    NavInstruction.TransitionType.MODAL
                )
            }
        }
    }
}
