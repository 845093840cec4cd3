package app.profile

import app.dialog.show
import app.lifecycle.lifecycleScope
import app.scope.launchIn
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.lending.eligibility.kyc.KycDispatchFunction
import au.com.valbetec.home.profile.FormCheckEmail
import au.com.valbetec.home.profile.ProfileContainerViewModel

class EmailCheckDialogJob(
    private val emailFragment: FormCheckEmail
) {
    suspend operator fun invoke() {
        with(emailFragment) {
            val vm = viewModel.value
            // The cast throws if the view model holds another state type.
            val state = vm.state as ProfileContainerViewModel.State
            // The alert is shown only when the email change returns true.
            if (vm.onEmailChanged(requireActivity()).await()) {
                val alert = Dialog.Alert.builder(KycDispatchFunction(state, 11)).build()
                alert.show(childFragmentManager).launchIn(lifecycleScope)
            }
        }
    }

}
