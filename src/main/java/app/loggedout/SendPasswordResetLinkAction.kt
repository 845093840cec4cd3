/*
 * Sends a password reset link to the email in the forgot-password input. The email is saved and
 * preferences reset before the network call, so both stay in effect even when throwIfError ends
 * the run. The sent event follows only a successful response.
 */
package app.loggedout

import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel
import au.com.valbetec.network.api.models.EmailRequest
import network.responses.throwIfError
import au.com.valbetec.loggedout.LoggedOutEvent as ViewStateReducer

class SendPasswordResetLinkAction constructor(
        private val state: LoggedOutViewModel.State,
        private val viewModel: SignupViewModel
) {
    suspend fun run() {
        val email = state.inputForgotEmail.currentValue<String>()

        viewModel.loginStateStore.saveForgotPasswordEmail(email)
        viewModel.loginStateStore.resetPreferences()
        viewModel.unauthenticatedLoginService.sendResetPasswordLink(EmailRequest(email)).throwIfError()
        viewModel.sendEvent(ViewStateReducer.PASSWORD_RESET_LINK_SENT)
        // The link went out: the check-email screen's countdown starts.
        viewModel.startResendTimer()
    }
}
