package app.insights

import au.com.valbetec.network.services.InsightService

class FetchOverviewRequest(private val viewModel: InsightViewModel) {
    /**
     * The service is cast on each call; a non-InsightService value throws ClassCastException.
     */
    suspend operator fun invoke() = (viewModel.insightService as InsightService).getOverview()
}
