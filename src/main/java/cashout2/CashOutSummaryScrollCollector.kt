/*
 * Tracks an auto-scroll tap and scrolls the summary list to its last item. If the fragment's
 * loading state is already true, that scroll is all that happens. Otherwise it also scrolls at
 * once, then has the fragment collect the first true value with a LifecycleScopeLauncher.
 */
package cashout2

import app.databinding2.CashOutSummaryBinding
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.lending.cashoutflow.tra.CashOutSummaryTRAFragment
import au.com.valbetec.tracking.ActionNames
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take

internal class CashOutSummaryScrollCollector(
    private val binding: CashOutSummaryBinding,
    private val fragment: CashOutSummaryTRAFragment,
) {
    suspend operator fun invoke() {
        fragment.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.AUTO_SCROLL)))
        val recyclerView = binding.list
        val loadingState = fragment.loadingState
        // loadingState.value is read only once here, so later changes are seen only through the
        // else branch's flow.
        if (loadingState.value) {
            fragment.scrollToLastItem(recyclerView)
        } else {
            fragment.scrollToLastItem(recyclerView)
            // Waits for loadingState to turn true, once only, then runs LifecycleScopeLauncher while the
            // fragment is started.
            val settled = loadingState.filter { it }.distinctUntilChanged().take(1)
            fragment.launchCollect(LifecycleScopeLauncher(recyclerView, binding, fragment, null), settled)
        }
    }
}
