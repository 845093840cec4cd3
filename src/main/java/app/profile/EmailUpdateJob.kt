/*
 * Changes the user's e-mail address in a fixed order. It refreshes user detail and rejects an
 * already registered address. Then it saves the new address, signs in with the returned custom
 * token, refreshes the session and requests a verification e-mail. Any thrown error stops the
 * remaining steps.
 */
package app.profile

import android.app.Activity
import app.auth.FirebaseAuthManager
import app.responses.throwIfError
import app.user.fetchUserDetail
import app.state.ConnectionResult
import au.com.valbetec.arch.auth.Credentials
import au.com.valbetec.commonviews.forms.EmailAlreadyExistsException
import au.com.valbetec.data.model.api.response.EmailUpdateResponse
import au.com.valbetec.home.profile.ProfileContainerViewModel.State
import au.com.valbetec.network.api.models.EmailRequest

class EmailUpdateJob(
    private val viewModel: ProfileContainerViewModel,
    private val state: State,
    private val activity: Activity
) {
    suspend operator fun invoke() {
        viewModel.userRepository.fetchUserDetail(false)
        // The registration check runs only when the entered address differs from the stored one,
        // so resubmitting the current address is not rejected.
        if (viewModel.userPreferences.emailAddress != state.email.value &&
            viewModel.isEmailRegistered()
        ) {
            throw EmailAlreadyExistsException
        }
        val emailResponse: EmailUpdateResponse =
            viewModel.lendingRepository.value.putUserEmail(EmailRequest(state.email.value))
        (viewModel.authenticationManager as FirebaseAuthManager)
            .login(activity, Credentials.CustomToken(emailResponse.token))
        (viewModel.authenticationManager as FirebaseAuthManager).refreshSession()
        throwIfError(viewModel.lendingRepository.value.sendVerificationEmail())
        // This is reached only if every earlier step succeeded. Any failure leaves the timestamp
        // unchanged. The check-e-mail screen's resend button counts down from it (ViewStateBinder).
        viewModel.setState { copy(timer = ConnectionResult(this.timestamp())) }
    }
}
