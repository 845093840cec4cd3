/*
 * Handles a Repay now tap: it first records a ButtonTapped event for REPAY_NOW, then has the view
 * model show the product overview for the control's product.
 */
package app.lending.dashboard

import au.com.valbetec.arch.EventIdentifier.ButtonTapped
import au.com.valbetec.arch.TrackingElement.Event
import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.home.lending.adapteritems.dashboard.ProductCashOutControl
import au.com.valbetec.tracking.ActionNames
import app.viewmodel.launch

internal suspend fun LendingDashboardFragment.repayNowAction(control: ProductCashOutControl) {
    trackEvent(Event(ButtonTapped(ActionNames.REPAY_NOW)))
    with(viewModel) {
        val product = control.product
        // launchProductOverview runs inside the view model's launch, not directly in this function.
        launch { launchProductOverview(product) }
    }
}
