/*
 * Reducer that returns a copy of the dashboard state whose error instruction wraps a generic
 * repayment error built from both the message and the detail.
 */
package au.com.valbetec.home.lending

import au.com.valbetec.arch.state.ErrorInstruction
import app.lending.dashboard.LendingDashboardState
import app.bank.linking.ValueBox

class ErrorDetailStateUpdate(
    private val message: String,
    private val detail: String,
) : Function1<LendingDashboardState, LendingDashboardState> {

    override fun invoke(oldState: LendingDashboardState): LendingDashboardState {
        // Only errorInstruction is replaced; copy carries every other field over.
        return oldState.copy(errorInstruction = ErrorInstruction(ValueBox(
            LendingErrors.GenericRepaymentError(
                message,
                detail,
            )
        )))
    }

}
