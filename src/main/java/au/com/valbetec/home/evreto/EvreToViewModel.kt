package au.com.valbetec.home.evreto

import au.com.valbetec.arch.state.ErrorInstruction
import app.state.ActiveState
import app.state.BaseState
import app.state.ConnectionResult
import app.state.ControllerState
import app.state.ErrorState
import app.state.Indeterminate
import app.state.Session
import app.state2.BaseViewModel

class EvreToViewModel : BaseViewModel<EvreToViewModel.State>(
    State()
) {

    /**
     * phoneNumber defaults to a masked display string and is shown as-is by both fragments.
     * Loading starts as Indeterminate(false) and the error instruction starts with null.
     */
    data class State(
        val phoneNumber: String = "•••• ••• 024",
        val loading: Session = Indeterminate(false),
        val errorInstruction: ErrorInstruction = ErrorInstruction(null),
        override val timer: ConnectionResult = ConnectionResult(),
    ) : BaseState, ActiveState, ErrorState, ControllerState {
        // The state interfaces read the loading state and the error under these names.
        override fun getError(): ErrorInstruction = errorInstruction

        override fun getSession(): Session = loading
    }

}
