package app.lending.dashboard

import kotlinx.coroutines.CoroutineScope

/**
 * Runs a [LendingDashboardLoader] for the given scope (the caller runs this on the view model's
 * queue).
 */
class LoadLendingDataCoroutine(
    private val viewModel: CashOutViewModel,
) : suspend (CoroutineScope) -> Any? {
    /**
     * The scope goes to the loader; its result returns untyped.
     */
    override suspend operator fun invoke(scope: CoroutineScope): Any? =
        LendingDashboardLoader(viewModel, scope).load()
}
