/*
 * Clears the verification-code input with an empty InputUpdate; the view model's state must be a
 * LoggedOutViewModel.State.
 */
package app.loggedout

import au.com.valbetec.arch.state.InputUpdate
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel

internal class ResetInputAction constructor(
    private val viewModel: SignupViewModel
) {
    suspend fun run() = (viewModel.state as LoggedOutViewModel.State).inputVerificationCode.updateValue(InputUpdate(""))
}
