/*
 * Holds the state type for the consent revoked blocker. It bundles a decline reason, a consent
 * status, a primary bank id, a loading session and an error instruction.
 */
package au.com.valbetec.home.blocker

import au.com.valbetec.arch.state.ErrorInstruction
import au.com.valbetec.data.lending.DeclineReason
import au.com.valbetec.data.model.user.ConsentState
import app.state.ActiveState
import app.state.BaseState
import app.state.ErrorState
import app.state.Indeterminate
import app.state.Session

class ConsentRevokedBlockerViewModel {

    /**
     * Every field has a default, so State() gives unknown reason and consent, an
     * Indeterminate(false) session and an ErrorInstruction built with null.
     */
    data class State(
        val declineReason: DeclineReason = DeclineReason.UNKNOWN,
        val consentStatus: ConsentState =  ConsentState.UNKNOWN,
        val primaryBankId: String = "",
        val loading: Session = Indeterminate(false),
        val errorInstruction: ErrorInstruction = ErrorInstruction(null)
    ) : BaseState, ActiveState, ErrorState {
        // The state interfaces read the loading state and the error under these names.
        override fun getError(): ErrorInstruction = errorInstruction

        override fun getSession(): Session = loading
    }

}
