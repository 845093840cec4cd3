/*
 * Used for a long press on a control of non-zero kind. It moves to the main dispatcher and runs
 * PollingLoopCoroutine there.
 */
package app.lending.dashboard

import adapters.DashboardAdapter
import app.databinding2.CardBaseBinding3 as DashboardState
import au.com.valbetec.home.lending.LendingDashboardFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartPollingCoroutine(
    private val fragment: LendingDashboardFragment,
    private val state: DashboardState,
    private val callbacks: DashboardAdapter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The loop receives the scope that withContext provides. Cancelling the Job stored in
        // pendingJob therefore also ends the loop.
        withContext(Dispatchers.Main, PollingLoopCoroutine(fragment, state, callbacks))
    }
}
