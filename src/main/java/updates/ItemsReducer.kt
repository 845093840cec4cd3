package updates

import app.lending.dashboard.LendingDashboardState
import items.LendingDashboardItem

/**
 * A merged items reducer, written from its caller (RefreshPayToAgreementCoroutine): kind 10 puts
 * the dashboard's rows into its state.
 */
class ItemsReducer(private val items: List<LendingDashboardItem>, private val kind: Int) : (LendingDashboardState) -> LendingDashboardState {
    override fun invoke(state: LendingDashboardState) = state.copy(lendingDashboardItems = items)
}
