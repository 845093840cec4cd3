package app.mibeno

import au.com.valbetec.home.lending.eligibility.kyc.KycDispatchFunction
import au.com.valbetec.network.services.MarketingService

class FetchMarketingEventsLambda(private val viewModel: MibeNoViewModel) :
    suspend () -> Unit {
    override suspend fun invoke() {
        // The cast throws ClassCastException if the lookup yields anything but a MarketingService.
        viewModel.setState(
            KycDispatchFunction(
                (viewModel.marketingService.value as MarketingService).getMarketingEvents().body(),
                10
            )
        )
    }
}
