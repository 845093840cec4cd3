/*
 * Handles one Unit signal for an activated PayTo agreement. It waits for the view model's
 * agreement result. If there is one, it tracks a banner-viewed event and launches
 * PayToNavigationFirst on the view model with that response.
 */
package app.lending.dashboard

import app.viewmodel.launch
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.data.lending.payto.PayToUserAgreementResponse
import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.tracking.ActionNames

class PayToAgreementActivatedCoroutine(
    private val fragment: LendingDashboardFragment
) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        val viewModel = fragment.viewModel2
        val response: PayToUserAgreementResponse? = viewModel.awaitResult()
        // A null result ends the call here, with no tracking and no navigation.
        val last = response ?: return
        val element = TrackingElement.Event(EventIdentifier.BannerViewed(ActionNames.APP_CASHOUT_PAYTO_AGREEMENT_ACTIVATED))
        fragment.trackEvent(element)
        val vm = fragment.viewModel2
        vm.launch(PayToNavigationFirst(vm, last, null))
    }
}
