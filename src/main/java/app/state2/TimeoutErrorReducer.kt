/*
 * Stores the client-timeout UserException in the state's error box in place, then returns that
 * same state instance.
 */
package app.state2

import app.bank.linking.ValueBox
import app.state.ErrorState
import au.com.valbetec.network.errors.UserException

object TimeoutErrorReducer: (ErrorState)->ErrorState {
    override fun invoke(state: ErrorState): ErrorState {
        state.error.error = ValueBox(UserException.FrankieKYCClientTimeOutException)
        return state
    }
}
