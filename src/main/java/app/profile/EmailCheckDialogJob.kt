/*
 * Calls the view model's onEmailChanged with the hosting activity and waits for its result. Only
 * when that result is true does it show an alert saying a verification message was sent to the
 * entered address. A false result shows nothing.
 */
package app.profile

import androidx.lifecycle.lifecycleScope
import au.com.valbetec.R
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.profile.FormCheckEmail
import au.com.valbetec.home.profile.ProfileContainerViewModel.State
import dialogs.showAlert
import kotlinx.coroutines.flow.launchIn
import resources.StringResources

class EmailCheckDialogJob(
    private val emailFragment: FormCheckEmail
) {
    suspend operator fun invoke() {
        with(emailFragment) {
            val vm = viewModel
            // The cast assumes the view model holds the profile container State. The address in
            // the alert text is read from that state after the await.
            val state = vm.state as State
            if (vm.onEmailChanged(requireActivity()).await()) {
                // The sent alert (the R8 builder KycDispatchFunction kind 11, written here).
                val alert = Dialog.Alert.builder {
                    it.apply {
                        title = StringResources.text(R.string.registration_email_verification_sent_title)
                        message = StringResources.getFormattedText(R.string.registration_email_verification_sent_message, state.email.value)
                        setTertiaryCta(StringResources.text(R.string.error_cta_default))
                    }
                }.build()
                // The alert's flow is collected in the fragment's lifecycle scope, so collection
                // stops when that lifecycle is destroyed.
                alert.showAlert(childFragmentManager).launchIn(lifecycleScope)
            }
        }
    }

}
