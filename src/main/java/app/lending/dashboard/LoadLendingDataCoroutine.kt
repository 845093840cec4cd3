package app.lending.dashboard

import app.dispatch3.CoroutineUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Runs a [LendingDashboardLoader] for the given scope through
 * CoroutineUtils.runInContext(viewModel, loader).
 */
class LoadLendingDataCoroutine(
    private val viewModel: CashOutViewModel,
) : suspend (CoroutineScope) -> Any? {
    /**
     * The scope goes to the loader, not to runInContext; its result returns untyped.
     */
    override suspend operator fun invoke(scope: CoroutineScope): Any? =
        CoroutineUtils.runInContext(viewModel, LendingDashboardLoader(viewModel, scope))
}
