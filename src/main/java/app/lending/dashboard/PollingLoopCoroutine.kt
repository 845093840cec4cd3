/*
 * Keeps lowering the cash-out amount through the fragment until its scope is cancelled.
 */
package app.lending.dashboard

import adapters.DashboardAdapter
import app.databinding2.CardBaseBinding3 as DashboardState
import au.com.valbetec.home.lending.LendingDashboardFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PollingLoopCoroutine(
    private val fragment: LendingDashboardFragment,
    private val state: DashboardState,
    private val callbacks: DashboardAdapter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Repeats the step every 200 ms until the scope is cancelled
        while (scope.isActive) {
            // The first step runs immediately, so a loop that runs for one second makes about five
            // steps.
            fragment.decrementCashOut(state, callbacks, false)
            // Cancelling the Job stops the loop at this delay or at the next isActive check.
            delay(200)
        }
    }
}
