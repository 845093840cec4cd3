package reducers

import app.lending.dashboard.LendingDashboardState
import au.com.valbetec.data.lending.payto.PayToUserAgreementResponse
import au.com.valbetec.data.lending.payto.PayToUserEligibilityStatusResponse

/**
 * A merged state reducer, written from its caller (RefreshPayToAgreementCoroutine): kind 22 puts
 * the polled PayTo agreement's status into the dashboard's state.
 */
class StateReducer(private val value: Any?, private val kind: Int) : (LendingDashboardState) -> LendingDashboardState {
    override fun invoke(state: LendingDashboardState) =
        state.copy(payToUserAgreementResponse = PayToUserEligibilityStatusResponse((value as PayToUserAgreementResponse).status))
}
