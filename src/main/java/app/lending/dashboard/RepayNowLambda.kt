/*
 * Handles the repay-now tap. It records a button-tap event named REPAY_NOW with no event context,
 * then asks the view model to open the product overview for PayAdvance.
 */
package app.lending.dashboard

import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.home.lending.eligibility.overview.Product
import au.com.valbetec.tracking.ActionNames

class RepayNowLambda(
    private val fragment: LendingDashboardFragment
) : suspend (Unit) -> Unit {

    override suspend fun invoke(unit: Unit) {
        val identifier = ActionNames.REPAY_NOW
        val event = EventIdentifier.ButtonTapped(identifier)
        val tracking = TrackingElement.Event(event)

        with(fragment) {
            trackEvent(tracking)

            viewModel.launchProductOverview(Product.PayAdvance)
        }
    }

}
