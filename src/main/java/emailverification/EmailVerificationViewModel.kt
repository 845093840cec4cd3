package emailverification

import au.com.valbetec.home.lending.eligibility.kyc.KycServiceLookup
import au.com.valbetec.home.lending.partnerverification.EmailVerificationViewModel.State as EmailVerificationState
import au.com.valbetec.network.contracts.WorkflowService
import app.coroutines.UpdateBlockConfig
import app.common.error.GlobalEventBus
import navigation.NavigationHost
import app.state2.BaseViewModel

class EmailVerificationViewModel(initialState: EmailVerificationState): BaseViewModel<EmailVerificationState>(initialState) {

    /**
     * Synchronized lazy runs each lookup once on first access, so concurrent callers share one
     * instance.
     */
    val navigator : Lazy<NavigationHost> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KycServiceLookup(this, 15))
    val workflowService : Lazy<WorkflowService> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KycServiceLookup(this, 16))
    val eventBus : Lazy<GlobalEventBus> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KycServiceLookup(this, 17))
    /**
     * ConfirmAlertCoroutine launches its code request in this context.
     */
    val events = UpdateBlockConfig { pendingVerificationUpdate() }

}
