/*
 * Handles a tap by logging a decrement-cashout-amount button event, then refreshing the amount
 * text through the builder scope and adapter. The amount shown is the product's last selected
 * cash-out amount, or the computed maximum when none is stored.
 */
package app.lending.dashboard

import app.adapter.ItemAdapter
import app.adapter.ListItem
import app.amount.updateAmountText
import app.databinding.LayoutBuilderScope
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.home.lending.eligibility.overview.Product
import au.com.valbetec.tracking.ActionNames

class CashoutAmountTrackingAction(
    private val fragment: LendingDashboardFragment,
    private val product: Product,
    private val host: LayoutBuilderScope,
    private val callback: ItemAdapter<ListItem>
) : suspend (Unit) -> Unit {

    override suspend fun invoke(unit: Unit) {
        fragment.trackEvent(
            TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.DECREMENT_CASHOUT_AMOUNT))
        )

        val state = fragment.viewModel.state
        val lastSelectedAmount = state.getProductCashOutSetting(product).amount
        val maxAmount = fragment.viewModel.computeAmount(product, false)

        // With no stored selection the maximum is passed as both the current and the maximum
        // value, so the display starts at the top of the range.
        updateAmountText(host, callback, lastSelectedAmount ?: maxAmount, maxAmount)
    }
}
