/*
 * Runs loanSyncCollector on the main dispatcher, so its view updates happen on the UI thread; the
 * call suspends until that loop is cancelled.
 */
package app.lending.dashboard

import adapters.DashboardAdapter
import au.com.valbetec.home.lending.LendingDashboardFragment
import app.databinding2.CardBaseBinding3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LendingDashboardFragment.loanSyncLauncher(
    loan: CardBaseBinding3,
    action: DashboardAdapter
): Unit = withContext(Dispatchers.Main) {
    loanSyncCollector(loan, action)
}
