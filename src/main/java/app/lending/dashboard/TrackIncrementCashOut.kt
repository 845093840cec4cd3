/*
 * On a tap that raises the cash-out amount, records an INCREMENT_CASHOUT_AMOUNT event, then passes
 * the button row to buttonRowClicked along with the current amount and a computed one.
 */
package app.lending.dashboard

import adapters.DashboardAdapter
import au.com.valbetec.arch.EventIdentifier.ButtonTapped
import au.com.valbetec.arch.TrackingElement.Event
import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.home.lending.eligibility.overview.Product
import au.com.valbetec.tracking.ActionNames
import cashout.buttonRowClicked
import app.databinding2.ButtonRowBinding

private suspend fun LendingDashboardFragment.trackIncrementCashOut(
    product: Product,
    buttonRow: ButtonRowBinding,
    adapter: DashboardAdapter
) {
    trackEvent(
        Event(
            ButtonTapped(
                ActionNames.INCREMENT_CASHOUT_AMOUNT
            )
        )
    )
    val viewModel = viewModel
    val state = viewModel.state
    val selected = state.getProductCashOutSetting(product).amount
    val simulatedAmount = viewModel.computeAmount(product, true)
    // When the product has no chosen amount yet, the computed amount is passed as both arguments;
    // otherwise the chosen amount goes first.
    buttonRowClicked(buttonRow, adapter, selected ?: simulatedAmount, simulatedAmount)
}
