package app.mibeno

import au.com.valbetec.home.others.mibeno.MibeNoViewModel
import au.com.valbetec.network.services.MarketingService

class FetchMarketingEventsLambda(private val viewModel: MibeNoViewModel) :
    suspend () -> Unit {
    override suspend fun invoke() {
        // The cast throws ClassCastException if the lookup yields anything but a MarketingService.
        val events = (viewModel.marketingService.value as MarketingService).getMarketingEvents().body()
        // KycDispatchFunction's kind 10: a null events value gives a null event and an empty reindeer list.
        viewModel.setState { copy(event = events?.xmasEvent, deers = events?.xmasEvent?.reindeer.orEmpty().filterNotNull()) }
    }
}
