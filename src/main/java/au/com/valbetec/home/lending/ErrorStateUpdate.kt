/*
 * Reducer that swaps the dashboard state's error instruction for a generic repayment error built
 * from the message alone, with no detail argument.
 */
package au.com.valbetec.home.lending

import au.com.valbetec.arch.state.ErrorInstruction
import app.lending.dashboard.LendingDashboardState
import app.bank.linking.ValueBox

class ErrorStateUpdate(
    private val message: String,
) : Function1<LendingDashboardState, LendingDashboardState> {

    override fun invoke(oldState: LendingDashboardState): LendingDashboardState {
        // copy keeps all other fields of the old state, so applying this twice only leaves the
        // latest message.
        return oldState.copy(
            errorInstruction =
            ErrorInstruction(
                ValueBox(
                    LendingErrors.GenericRepaymentError(
                        message,
                    )
                )
            )
        )
    }
}
