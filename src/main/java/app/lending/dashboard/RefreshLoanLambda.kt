/*
 * Wraps a SnoozeRepaymentCall for the view model and passes it to runRequest; the coroutine scope
 * argument is not used.
 */
package app.lending.dashboard

import app.dispatch3.runRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Lambda to run the snooze repayment call.
 *
 */
class RefreshLoanLambda(
    private val viewModel: CashOutViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val job = SnoozeRepaymentCall(
            viewModel = viewModel,
        )

        viewModel.runRequest(job)
    }
}
