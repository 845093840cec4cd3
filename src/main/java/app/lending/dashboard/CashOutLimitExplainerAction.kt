/*
 * When cash-out is allowed, a tap records a limit-explainer tracking event and then opens the
 * explainer with the limit read back from the card's subtitle text.
 */
package app.lending.dashboard

import app.databinding2.CardBaseBinding3
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.home.lending.adapteritems.dashboard.CashOutControl
import au.com.valbetec.tracking.ActionNames

class CashOutLimitExplainerAction(
    private val cashOutControl: CashOutControl,
    private val fragment: LendingDashboardFragment,
    private val binding: CardBaseBinding3
) : suspend (Unit) -> Unit {
    override suspend fun invoke(p1: Unit) {
        if (cashOutControl.canCashOut) {
            val event = TrackingElement.Event(
                EventIdentifier.ButtonTapped(ActionNames.LIMIT_EXPLAINER)
            )
            fragment.trackEvent(event)
            // The limit amount is the part after the "$" sign
            val _textSplit: List<String> = binding.subtitleText.text.split("$")
            // Subtitle "Limit $500" splits into ["Limit ", "500"], so "500" is passed; a subtitle
            // with no "$" gives one element and index 1 throws IndexOutOfBoundsException.
            fragment.showCashOutLimitExplainer(_textSplit[1])
        }
    }
}
