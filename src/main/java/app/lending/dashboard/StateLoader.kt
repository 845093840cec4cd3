package app.lending.dashboard

import kotlinx.coroutines.CoroutineScope
import app.dispatch3.CoroutineUtils
import kotlin.coroutines.Continuation

/**
 * Runs the repayment filter step through the view model and returns its result unchanged (the class the delay
 * handlers construct, `StateLoader(viewModel, null)`, launched on the view model; runInViewModel is runRequest).
 */
class StateLoader(private val viewModel: CashOutViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = scope.loadState(viewModel)
}

@Suppress("UNCHECKED_CAST")
suspend fun CoroutineScope.loadState(viewModel: CashOutViewModel): Any? {
    return CoroutineUtils.runRequest(viewModel, RepaymentFilterSuspend(viewModel, null) as suspend () -> Any?)
}
