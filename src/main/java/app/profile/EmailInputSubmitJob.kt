/*
 * Handles submission of the e-mail input form. It hides the keyboard and validates the entered
 * address. Only for a valid address does it call onEmailChanged, and it navigates modally to the
 * check-e-mail screen when that returns true. An invalid address is logged and written back into
 * the field as an error, with no further calls.
 */
package app.profile

import app.core.ViewUtils.hideKeyboard
import app.databinding2.FormInputBinding
import au.com.valbetec.arch.state.InputUpdate
import logging.Logger.logError
import app.setup.NavActionId
import au.com.valbetec.R
import au.com.valbetec.arch.auth.AuthenticationErrors
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.home.profile.FormEmailInput
import au.com.valbetec.home.profile.ProfileContainerViewModel.State

class EmailInputSubmitJob(
    private val binding: FormInputBinding,
    private val emailInput: FormEmailInput
) {
    suspend operator fun invoke() {
        hideKeyboard(binding.root)
        val vm = emailInput.viewModel
        val state = vm.state as State
        var first =
            try {
                if (state.email.isValid()) {
                    true
                } else {
                    // Throwing sends the invalid case through the catch below, which logs the
                    // error and attaches it to the field's current value.
                    throw AuthenticationErrors.InvalidEmail
                }
            } catch (e: Exception) {
                logError(e)
                state.email.updateValue(InputUpdate(state.email.value, e))
                false
            }
        if (first) {
            val secondResult = emailInput.viewModel
                .onEmailChanged((emailInput.requireActivity())).await()
            if (secondResult) {
                ProfileContainerViewModel.navigate(
                    vm.navigationDispatcher,
                    NavActionId(R.id.fragment_email_input_to_fragment_check_email),
                    NavInstruction.TransitionType.MODAL
                )
            }
        }
    }
}
