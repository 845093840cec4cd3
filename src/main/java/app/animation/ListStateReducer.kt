package app.animation

import app.lending.dashboard.LendingDashboardState
import au.com.valbetec.data.lending.ActivitiesItem

/**
 * A merged state reducer over a list. Kind 9, the one its caller (RemainingRepaymentsHandler) takes:
 * the dashboard's repayments chosen to pay become [list]. Written from its caller.
 */
class ListStateReducer(private val list: List<*>, private val kind: Int) : (LendingDashboardState) -> LendingDashboardState {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: LendingDashboardState) = state.copy(selectedRepaymentsToPay = list as List<ActivitiesItem>)
}
