package app.insights

import au.com.valbetec.data.dashboard.OverviewResponse
import au.com.valbetec.home.insights.InsightViewModel.State

/**
 * kind 0 stores the overview and marks it fetched (the spending list's shimmer is for before the first
 * one); any other kind stores it and enables the compare-save banner.
 */
class OverviewStateReducer(
    private val response: OverviewResponse,
    private val kind: Int
) : (State) -> State {
    fun updateState(currentState: State): State {
        return when (kind) {
            0 -> currentState.copy(
                overview = response,
                overviewFetched = true
            )
            else -> currentState.copy(
                overview = response,
                isCompareSaveBannerEnabled = true
            )
        }
    }

    override operator fun invoke(currentState: State): State = updateState(currentState)
}
