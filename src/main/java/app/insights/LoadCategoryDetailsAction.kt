/*
 * Fetches details for the selected category by running FetchCategoryDetailsRequest through
 * launchInContext on sideEffectFlow, not stateFlow. It awaits the response and copies it into
 * state as selectedCategoryDetails.
 */
package app.insights

import au.com.valbetec.data.categories.CategoryDetailsResponse

class LoadCategoryDetailsAction(private val viewModel: InsightViewModel) {
    suspend operator fun invoke() {
        val response =
            viewModel.launchInContext(
                viewModel.sideEffectFlow,
                FetchCategoryDetailsRequest(viewModel)
            ).await() as CategoryDetailsResponse

        viewModel.setState { copy(selectedCategoryDetails = response) }
    }
}
