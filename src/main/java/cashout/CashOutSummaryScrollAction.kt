package cashout

import app.databinding2.SwipeAcceptBinding
import app.flows.toObservable
import app.flows.wrapFlow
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
            // Once accepted, a single scroll is enough.
            if (fragment.accepted.value) {
                fragment.scrollToBottom(binding.recyclerView)
            } else {
                // Scroll at once while not yet accepted; the same scroll is also handed to ignore,
                // together with a source built from accepted.
                fragment.scrollToBottom(binding.recyclerView)
                val acceptedSource = toObservable(wrapFlow(FlowTransform(fragment.accepted, 6)))
                fragment.ignore({
                    fragment.scrollToBottom(binding.recyclerView)
                }, acceptedSource)
            }
        }
    }
}
