package app.lending.dashboard

import adapters.DashboardAdapter
import app.databinding2.CardBaseBinding3
import au.com.valbetec.home.lending.LendingDashboardFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * The repeating increment while + is held (DashboardGestureListener's kind 0), on the main
 * dispatcher as the decrement's StartPollingCoroutine: a step every 200 ms until cancelled.
 * Written from its caller.
 */
class LongPressCoroutine(
    private val fragment: LendingDashboardFragment,
    private val state: CardBaseBinding3,
    private val callbacks: DashboardAdapter,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) {
        while (isActive) {
            fragment.incrementCashOut(state, callbacks, false)
            delay(200)
        }
    }
}
