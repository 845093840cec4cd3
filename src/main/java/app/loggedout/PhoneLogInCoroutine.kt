/*
 * Sends a phone verification code for the number typed into the sign-up state and reports the
 * outcome as a Boolean. On success it stores the returned credentials; any exception instead
 * becomes a displayed error alert with loading cleared.
 */
package app.loggedout

import android.app.Activity
import au.com.valbetec.data.model.PhoneNumber
import app.errors.ErrorAlert

class PhoneLogInCoroutine(
    private val viewModel: SignupViewModel,
    private val activity: Activity
) {
    /**
     * Send verification code to the user.
     */
    suspend operator fun invoke(): Boolean {
        return try {
            // The conversion is inside the try, so an exception from it is handled the same way as
            // a send failure.
            val internationalPhoneNumber = PhoneNumber(viewModel.state.inputPhoneNumber.value).getInternationalNumber()
            val credentials = viewModel.userInfoStore.sendPhoneVerificationCode(internationalPhoneNumber, activity)
            viewModel.setState { copy(phoneCredentials = credentials) }
            true
        } catch (exception: Exception) {
            val alert = ErrorAlert(exception)
            viewModel.setState {
                copy(
                    shouldDisplayLoading = false,
                    shouldDisplayErrors = true,
                    errorAlert = alert
                )
            }
            false
        }
    }
}
