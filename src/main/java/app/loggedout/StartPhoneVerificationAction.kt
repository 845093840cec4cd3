/*
 * Builds phone credentials from the stored phone authentication credentials and the entered code.
 * When none are stored it throws InvalidMobileVerification. Otherwise it runs
 * VerifyMobileNumberAction through runRequest and returns that result.
 */
package app.loggedout

import au.com.valbetec.arch.auth.AuthenticationErrors
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel
import app.dispatch3.runRequest

internal class StartPhoneVerificationAction constructor(
        private val viewModel: SignupViewModel
) {
    suspend fun run(): Any? {
        val state = viewModel.state as LoggedOutViewModel.State
        val phone = state.phoneAuthenticationCredentials?.withVerificationCode(state.inputVerificationCode.value) ?: throw AuthenticationErrors.InvalidMobileVerification
        return viewModel.runRequest { VerifyMobileNumberAction(viewModel, phone, state).run() }
    }
}
