package app.insights

import au.com.valbetec.data.categories.CategoriesResponse

/** Loads the spending by category and by month for the categories list. */
class LoadCategoriesListAction(private val viewModel: InsightViewModel) {
    suspend operator fun invoke() {
        val response = viewModel.launchInContext(viewModel.stateFlow) {
            viewModel.insightService.getCategories()
        }.await() as CategoriesResponse
        viewModel.setState { copy(categoriesList = response) }
    }
}
