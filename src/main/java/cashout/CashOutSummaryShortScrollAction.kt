/*
 * Logs an auto-scroll tap on the short cash-out summary and smoothly scrolls its list to the last
 * item, if there is one.
 */
package cashout

import app.databinding2.PendingBaseBinding
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.lending.cashoutflow.CashOutSummaryShortFragment
import au.com.valbetec.tracking.ActionNames

class CashOutSummaryShortScrollAction(
    private val fragment: CashOutSummaryShortFragment,
    private val binding: PendingBaseBinding
) {
    suspend operator fun invoke() {
        val event = TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.AUTO_SCROLL))
        fragment.trackEvent(event)
        with(binding.recyclerView) {
            // With 5 items the target is index 4. A missing adapter or an empty list gives -1, and
            // then no scroll happens.
            val lastVisibleItem = (adapter?.itemCount ?: 0) - 1
            if (lastVisibleItem >= 0) smoothScrollToPosition(lastVisibleItem)
        }
    }
}
