package emailverification

import au.com.valbetec.home.lending.partnerverification.`EmailVerificationViewModel$State` as EmailVerificationState
import au.com.valbetec.network.contracts.WorkflowService
import app.coroutines.UpdateBlockConfig
import app.common.error.GlobalEventBus
import app.navigation.NavigationHost
import app.state.Session
import org.koin.core.component.inject
import app.state2.BaseViewModel

class EmailVerificationViewModel(initialState: EmailVerificationState): BaseViewModel<EmailVerificationState>(initialState) {

    /**
     * Synchronized lazy runs each lookup once on first access, so concurrent callers share one
     * instance. (The lookups were kinds 15-17 of the R8-merged KycServiceLookup: Koin's.)
     */
    val navigator : Lazy<NavigationHost> = inject()
    val workflowService : Lazy<WorkflowService> = inject()
    val eventBus : Lazy<GlobalEventBus> = inject()
    /**
     * ConfirmAlertCoroutine launches its code request in this context: the state shows loading
     * while the request is pending.
     */
    private val pendingVerificationUpdate: suspend (Session) -> Unit = { session -> setState { copy(loading = session) } }
    @Suppress("UNCHECKED_CAST")
    val events = UpdateBlockConfig(pendingVerificationUpdate as Function2<Any?, Any?, Any?>)

    /** Opens the verification of [email] for the workflow's component: the state takes them, and the code is sent. */
    fun verifyEmail(email: String, workflowId: String, componentId: String) {
        setState { copy(inputEmail = inputEmail.copy(email), workflowId = workflowId, componentId = componentId) }
        launchInContext(events) { RequestVerificationCodeScopeCoroutine() }
    }

}
