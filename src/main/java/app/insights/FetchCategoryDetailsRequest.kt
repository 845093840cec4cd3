package app.insights

import au.com.valbetec.home.insights.InsightViewModel.State
import au.com.valbetec.network.services.InsightService

class FetchCategoryDetailsRequest(
    private val viewModel: InsightViewModel
) {
    /**
     * With no selected category the id falls back to 0 and is sent as the string "0".
     */
    suspend operator fun invoke() = (viewModel.insightService as InsightService).getCategoryDetails(
        categoryId = ((viewModel.state as State).selectedCategory?.categoryId ?: 0).toString()
    )
}
