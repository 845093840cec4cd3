package app.loggedout

import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel
import au.com.valbetec.network.api.models.EmailRequest
import network.responses.throwIfError
import app.profile.delete.ViewStateReducer

class SendPasswordResetLinkAction constructor(
        private val state: LoggedOutViewModel.State,
        private val viewModel: SignupViewModel
) {
    suspend fun run() {
        // Reads the forgot-password email input, not the login email.
        val email = state.getInputForgotEmail().currentValue()
        
        viewModel.loginStateStore.saveForgotPasswordEmail(email)
        viewModel.loginStateStore.reset()
        viewModel.unauthenticatedLoginService.sendResetPasswordLink(EmailRequest(email)).throwIfError()
        // Sent only if throwIfError does not throw.
        viewModel.sendEvent(ViewStateReducer.PASSWORD_RESET_LINK_SENT)
    }
}
