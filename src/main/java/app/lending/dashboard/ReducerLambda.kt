package app.lending.dashboard

import app.bank.linking.ValueBox
import au.com.valbetec.data.lending.LendingOverviewResponse

/**
 * The delay's go-ahead (written from its one caller, `RepaymentFilterSuspend`'s `ReducerLambda(0, list, overview)`):
 * the repayments that may still be delayed are known, so the state asks for the delay dialog, telling whether there
 * are several (the box the dashboard's variant 26 collects).
 */
class ReducerLambda(
    @Suppress("unused") private val kind: Int,
    private val repayments: List<*>,
    @Suppress("unused") private val overview: LendingOverviewResponse,
) : (LendingDashboardState) -> LendingDashboardState {
    override fun invoke(state: LendingDashboardState): LendingDashboardState =
        state.copy(deferDialogHasMultipleRepayments = ValueBox(repayments.size > 1))
}
