package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import app.state.ActiveState
import app.state.BaseState
import app.state.ErrorState
import app.state.Indeterminate
import app.state.Session
import au.com.valbetec.arch.state.ErrorInstruction
import au.com.valbetec.data.lending.payto.PayToUserAgreementResponse

/**
 * Screen state for the PayTo card. Defaults mean no error, not loading, no agreement yet, and the
 * changed flag false rather than null.
 */
data class State(
    val errorInstruction: ErrorInstruction = ErrorInstruction(null),
    val loading: Session = Indeterminate(false),
    val payToAgreementResponse: PayToUserAgreementResponse? = null,
    val isPayToAgreementStateChanged: Boolean? = false
) : BaseState,
    ErrorState, ActiveState {
    // The state interfaces read the loading state and the error under these names.
    override fun getError(): ErrorInstruction = errorInstruction

    override fun getSession(): Session = loading
}
