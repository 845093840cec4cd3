/*
 * Calls decrementCashOut without animation every 200 ms until the calling coroutine is cancelled.
 */
package app.lending.dashboard

import adapters.DashboardAdapter
import au.com.valbetec.home.lending.LendingDashboardFragment
import app.databinding2.CardBaseBinding3
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

internal suspend fun LendingDashboardFragment.loanSyncCollector(
    loan: CardBaseBinding3,
    action: DashboardAdapter
) {
    while (coroutineContext.isActive) {
        decrementCashOut(
            loan,
            action,
            isAnimation = false
        )
        // The delay is a suspension point, so cancellation ends the loop here as well as at the
        // isActive check.
        delay(200L)
    }
}
