/*
 * Handles a tap on a product's cash-out limit row and acts only for PayAdvance. When cash-out is
 * allowed it tracks the tap and shows the limit explainer. Otherwise it asks the view model to
 * load the limit impact.
 */
package app.lending.dashboard

import au.com.valbetec.arch.EventIdentifier.ButtonTapped
import au.com.valbetec.arch.TrackingElement.Event
import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.home.lending.adapteritems.dashboard.ProductCashOutControl
import au.com.valbetec.home.lending.eligibility.overview.Product
import au.com.valbetec.tracking.ActionNames
import app.databinding2.ButtonRowBinding

internal suspend fun LendingDashboardFragment.handleCashOutLimit(
    control: ProductCashOutControl,
    priceBinding: ButtonRowBinding,
) {
    if (control.canCashOut) {
        if (control.product == Product.PayAdvance) {
            trackEvent(Event(ButtonTapped(ActionNames.LIMIT_EXPLAINER)))
            // The max limit is the row text between the first and second dollar signs, e.g. "Up to
            // $500" gives "500".
            showCashOutLimitExplainer(
                loanMaxLimit = priceBinding.text1.text.split("$")[1],
            )
        }
    } else {
        if (control.product == Product.PayAdvance) {
            viewModel.loadLimitImpact()
        }
    }
}
