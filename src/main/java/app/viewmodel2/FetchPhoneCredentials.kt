/*
 * Requests a phone verification code for the state's international number, then stores the
 * resulting phone credentials, with a fresh timer, in the recovery state.
 */
package app.viewmodel2

import android.app.Activity
import au.com.valbetec.arch.auth.Credentials

class FetchPhoneCredentials(
    private val viewModel: DataRecoveryFlowViewModel,
    private val activity: Activity
) : suspend () -> Unit {
    override suspend fun invoke() {
        // A missing number sends an empty string, and a non-phone result throws
        // ClassCastException.
        val eitherPhoneCodeCredentials = viewModel.authenticationManager.value.sendPhoneVerificationCode(
            viewModel.state.phoneNumber?.internationalNumber ?: "",
            activity
        ) as Credentials.Phone
        viewModel.setState(SetPhoneState(eitherPhoneCodeCredentials, 0))
    }
}
