/*
 * Requests a mobile-number reset for the previous phone number and email entered, then records the
 * pending reset and notifies the screen. Login preferences are reset before the request.
 * throwIfError ends the run on an error response, so the email, the pending flag and the event are
 * set only after a successful one.
 */
package app.loggedout

import au.com.valbetec.data.model.PhoneNumber
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel
import au.com.valbetec.network.api.models.MobileNumberResetRequest
import network.responses.throwIfError
import au.com.valbetec.loggedout.LoggedOutEvent as ViewStateReducer

class RecoverMobileNumberAction constructor(
        private val state: LoggedOutViewModel.State,
        private val viewModel: SignupViewModel
) {
    suspend fun run() {
        // The local-number form from PhoneNumber is sent, not the raw input.
        val number = PhoneNumber(state.inputPreviousPhoneNumber.currentValue<String>()).localNumber
        viewModel.loginStateStore.resetPreferences()

        viewModel.unauthenticatedLoginService.recoverMobileNumber(
                MobileNumberResetRequest(
                        number,
                        state.inputEmail.currentValue<String>()
                )
        ).throwIfError()

        viewModel.loginStateStore.setEmail(state.inputEmail.currentValue<String>())
        viewModel.flowPreferences.setMobileNumberResetPending(true)
        viewModel.sendEvent(ViewStateReducer.MOBILE_NUMBER_RESET_REQUESTED)
        // The link went out: the check-email screen's countdown starts.
        viewModel.startResendTimer()
    }
}
