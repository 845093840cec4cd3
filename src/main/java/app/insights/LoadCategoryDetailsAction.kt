package app.insights

import app.bank.linking.DispatchingFunction1
import au.com.valbetec.data.categories.CategoryDetailsResponse

class LoadCategoryDetailsAction(private val viewModel: InsightViewModel) {
    /**
     * Launches the request against sideEffectFlow, not stateFlow as the overview and notification
     * loads do.
     */
    suspend operator fun invoke() {
        val response =
            viewModel.launchInContext(
                viewModel.sideEffectFlow,
                FetchCategoryDetailsRequest(viewModel)
            ).await() as CategoryDetailsResponse

        viewModel.setState(DispatchingFunction1(response, 14))
    }
}
