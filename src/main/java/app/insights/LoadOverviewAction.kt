package app.insights

import au.com.valbetec.data.dashboard.OverviewResponse

class LoadOverviewAction(private val viewModel: InsightViewModel) {
    suspend operator fun invoke() {
        val overviewResponse = viewModel.launchInContext(
                viewModel.stateFlow,
                FetchOverviewRequest(viewModel)
        ).await() as OverviewResponse

        // The first update stores the overview and marks it fetched. The second update
        // below enables the compare-save banner only after the promotion flag and banner load.
        viewModel.setState(
                OverviewStateReducer(
                        kind = 0,
                        response = overviewResponse
                )
        )

        viewModel.categoryRepo.setPromotionAvailable(overviewResponse.promotion != null)

        viewModel.loadChristmasBanner()

        LoadCompareSaveAction(viewModel)()

        viewModel.setState(
                OverviewStateReducer(
                        kind = 1,
                        response = overviewResponse
                )
        )
    }
}
