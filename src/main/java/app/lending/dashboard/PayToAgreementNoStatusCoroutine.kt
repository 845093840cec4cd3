/*
 * Handles one Unit signal for a PayTo agreement with no status. It waits for the view model's
 * agreement result. If there is one, it tracks a button-tapped event and launches
 * PayToNavigationSecond on the view model with that response.
 */
package app.lending.dashboard

import app.viewmodel.launch
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.data.lending.payto.PayToUserAgreementResponse
import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.tracking.ActionNames

class PayToAgreementNoStatusCoroutine(
    private val fragment: LendingDashboardFragment
) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        val viewModel = fragment.viewModel2
        val response: PayToUserAgreementResponse? = viewModel.awaitResult()
        // A null result skips both the event and the navigation.
        if (response != null) {
            fragment.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.APP_CASHOUT_PAYTO_AGREEMENT_NO_STATUS)))
            val vm = fragment.viewModel2
            vm.launch(PayToNavigationSecond(vm, response, null))
        }
    }
}
