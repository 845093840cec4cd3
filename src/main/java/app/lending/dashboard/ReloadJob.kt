package app.lending.dashboard

import kotlinx.coroutines.coroutineScope

/** Reloads the dashboard and gives the overview it loaded (what `awaitResult` waits for). */
class ReloadJob(private val viewModel: CashOutViewModel) {
    suspend operator fun invoke(): Any? = coroutineScope { LendingDashboardLoader(viewModel, this).load() }
}
