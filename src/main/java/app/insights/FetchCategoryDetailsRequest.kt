/*
 * A suspend function object that asks the view model's insight service for the details of the
 * category selected in the current state, sending the category id as a string.
 */
package app.insights

import au.com.valbetec.home.insights.InsightViewModel.State
import au.com.valbetec.network.services.InsightService
import au.com.valbetec.data.categories.CategoryDetailsResponse
import kotlinx.coroutines.CoroutineScope

class FetchCategoryDetailsRequest(
    private val viewModel: InsightViewModel
) : suspend (CoroutineScope) -> CategoryDetailsResponse {
    /**
     * When no category is selected, the id falls back to 0, and the request is sent with "0" as
     * the category id.
     */
    override suspend fun invoke(scope: CoroutineScope) = (viewModel.insightService as InsightService).getCategoryDetails(
        categoryId = ((viewModel.state as State).selectedCategory?.categoryId ?: 0).toString()
    )
}
