/*
 * Waits for a PayTo agreement result from viewModel2; when one arrives, it records a button-tap
 * event and launches PayToNavigationThird with that agreement.
 */
package app.lending.dashboard

import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.data.lending.payto.PayToUserAgreementResponse
import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.tracking.ActionNames
import app.viewmodel.launch

internal suspend fun LendingDashboardFragment.collectPayToAgreement() {
    // A null result ends the call with no tracking and no navigation.
    viewModel2.awaitResult<PayToUserAgreementResponse?>()?.let {
        trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.APP_CASHOUT_PAYTO_PENDING_AGREEMENT)))
        viewModel2.launch(PayToNavigationThird(viewModel2, it, null))
    }
}
