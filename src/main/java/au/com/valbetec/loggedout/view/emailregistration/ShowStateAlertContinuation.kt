package au.com.valbetec.loggedout.view.emailregistration

import app.dialog2.showAlert
import app.emailregistration.RequestEmailSignup
import app.flow.collectIn
import app.lifecycle.lifecycleScope
import app.state2.BaseViewModel
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.lending.eligibility.kyc.KycDispatchFunction
import au.com.valbetec.loggedout.viewmodel.emailregistration.EmailRegistrationViewModel.State

class ShowStateAlertContinuation(
    private val verification: EmailRegistrationFormEmailVerification
) {
    /**
     * The alert is shown only when the signup request completes with true.
     */
    suspend operator fun invoke() {
        val state = verification.viewModel2.state as State
        val viewModel = verification.viewModel2
        val success = BaseViewModel.launch(viewModel, RequestEmailSignup(viewModel)).await()
        if (success) {
            val alert = Dialog.Alert.buildAlert(action = KycDispatchFunction(state, 17)).build()
            // Collection runs in the view's lifecycle scope, so it stops when that scope is
            // cancelled.
            showAlert(alert = alert, manager = verification.childFragmentManager).collectIn(scope = verification.lifecycleScope)
        }
    }
}
