/*
 * Handles the offer-start tap: a start state records the offer-start action, an expired state the
 * start-new action, and any other state records nothing. In every case the Flutter origination
 * flow is started afterwards.
 */
package app.lending.dashboard

import analytics.EventContext
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.tracking.ActionNames
import app.lending.ExpiredStatus
import app.lending.LoanCardItem
import app.lending.StartStatus

class OfferStartTrackingLambda(
    private val state: LoanCardItem,
    private val fragment: LendingDashboardFragment,
) : suspend (Unit) -> Unit {

    override suspend fun invoke(unit: Unit) {
        with(fragment) {
            // The when yields a nullable name, so let skips tracking for states other than start
            // and expired.
            when (state.state) {
                StartStatus.INSTANCE -> {
                    ActionNames.ACTION_PERSONAL_LOAN_OFFER_START
                }
                ExpiredStatus.INSTANCE -> {
                    ActionNames.ACTION_PERSONAL_LOAN_OFFER_START_NEW
                }
                else -> {
                    null
                }
            }?.let { tracking ->
                trackEvent(
                    TrackingElement.Event(
                        EventIdentifier.ButtonTapped(tracking, EventContext.PERSONAL_LOAN)
                    )
                )
            }

            getFlutterUtils().startOriginationFlow()
        }
    }
}
