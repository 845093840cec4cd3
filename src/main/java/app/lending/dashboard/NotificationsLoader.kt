package app.lending.dashboard

import app.dispatch3.runRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs EarlyRepaymentAction for this view model inside runRequest.
 */
internal suspend fun CashOutViewModel.notificationsLoader() = runRequest(EarlyRepaymentAction(this))

/** The payment as a job of the state queue (RemainingRepaymentsHandler, the confirmation's Repay now): then the dashboard reloads. */
class NotificationsLoader(private val viewModel: CashOutViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.notificationsLoader()
        LendingDashboardLoader(viewModel, scope).load()
    }
}
