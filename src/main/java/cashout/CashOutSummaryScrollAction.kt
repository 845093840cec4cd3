/*
 * Logs an auto-scroll tap on the cash-out summary and scrolls its list to the bottom. If accepted
 * is still false, it also starts a one-shot collection through the fragment that hands the list to
 * SummaryVisibilityLambda once acceptance turns true.
 */
package cashout

import app.databinding2.SwipeAcceptBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.lending.cashoutflow.CashOutSummaryFragment
import au.com.valbetec.tracking.ActionNames

class CashOutSummaryScrollAction(
    private val fragment: CashOutSummaryFragment,
    private val binding: SwipeAcceptBinding
) {
    suspend operator fun invoke() {
        val event = TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.AUTO_SCROLL))
        fragment.trackEvent(event)
        with(binding.recyclerView) {
            if (fragment.accepted.value) {
                CashOutSummaryFragment.scrollToBottom(fragment, binding.recyclerView)
            } else {
                // Scroll at once while not yet accepted; once accepted turns true (once only), the list
                // scrolls again (SummaryVisibilityLambda, the handler the flow helpers named `ignore`).
                CashOutSummaryFragment.scrollToBottom(fragment, binding.recyclerView)
                // Only the first true passes: filter drops false values and take(1) ends the
                // collection after one emission. The handler therefore runs at most once per call,
                // and never runs if accepted stays false.
                val acceptedSource = fragment.accepted.filter { it }.distinctUntilChanged().take(1)
                fragment.launchCollect(SummaryVisibilityLambda(this, binding, fragment, null), acceptedSource)
            }
        }
    }
}
