package emailverification

import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.lending.eligibility.kyc.KycDispatchFunction
import au.com.valbetec.home.lending.partnerverification.EmailFormEmailVerification
import dialogs.showAlert
import flows.launchIn
import fragments.scope

suspend fun EmailFormEmailVerification.ConfirmAlertCoroutine() {
    val state = getViewModel().state
    val viewModel = getViewModel()
    val workflowScopeFlow = viewModel.launchInContext(viewModel.events) {
        emailverification.RequestVerificationCodeScopeCoroutine()
    }

    val dataFetched = workflowScopeFlow.await()
    // A false result ends here, so the alert appears only after the code request succeeded.
    if (!dataFetched) return

    Dialog.Alert.buildAlert(KycDispatchFunction(state, 5)).build().showAlert(childFragmentManager).launchIn(this.scope())

}
