package app.lending.dashboard

import kotlinx.coroutines.CoroutineScope
import app.dispatch3.CoroutineUtils

/**
 * Runs the repayment filter step through the view model and returns its result unchanged.
 */
suspend fun CoroutineScope.loadState(viewModel: CashOutViewModel): Any? {
    return CoroutineUtils.runInViewModel(viewModel, RepaymentFilterSuspend(viewModel, null))
}
