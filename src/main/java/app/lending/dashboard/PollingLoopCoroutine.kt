package app.lending.dashboard

import app.adapter.DashboardAdapter
import app.databinding.DashboardState
import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.home.lending.LendingDashboardFragment.Companion.decrementCashOut
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Repeating decrement. Each step passes false, unlike a single tap.
 */
class PollingLoopCoroutine(
    private val fragment: LendingDashboardFragment,
    private val state: DashboardState,
    private val callbacks: DashboardAdapter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Repeats the step every 200 ms until the scope is cancelled
        while (scope.isActive) {
            decrementCashOut(fragment, state, callbacks, false)
            // delay is cancellable, so cancelling the job ends the loop even mid-wait.
            delay(200)
        }
    }
}
