/*
 * A suspend function object that fetches the dashboard overview from the view model's insight
 * service. LoadOverviewAction runs it through launchInContext and awaits the result.
 */
package app.insights

import au.com.valbetec.network.services.InsightService
import au.com.valbetec.data.dashboard.OverviewResponse
import kotlinx.coroutines.CoroutineScope

class FetchOverviewRequest(private val viewModel: InsightViewModel) : suspend (CoroutineScope) -> OverviewResponse {
    override suspend fun invoke(scope: CoroutineScope) = (viewModel.insightService as InsightService).getOverview()
}
