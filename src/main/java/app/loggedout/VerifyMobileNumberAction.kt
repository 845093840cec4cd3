/*
 * Completes a mobile verification. On the Firebase manager it calls unlinkPhone with the
 * credentials and then fetchIdToken. It then sends the entered code to the login service, clears
 * the pending-reset flag and resolves the required details, in that order. A throw at any step
 * stops the steps after it.
 */
package app.loggedout

import au.com.valbetec.arch.auth.Credentials
import au.com.valbetec.data.model.api.request.VerificationCodeRequest
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel
import app.auth.FirebaseAuthManager

internal class VerifyMobileNumberAction constructor(
        private val viewModel: SignupViewModel,
        private val phone: Credentials.Phone,
        private val state: LoggedOutViewModel.State
) {
    suspend fun run() {
        (viewModel.userInfoStore as FirebaseAuthManager).run {
            unlinkPhone(phone)
            fetchIdToken()
        }

        viewModel.loginService.updateUserMobileVerificationCode(VerificationCodeRequest(state.inputVerificationCode.value))
        viewModel.flowPreferences.setMobileNumberResetPending(false)
        viewModel.resolveRequiredDetails()
    }
}
