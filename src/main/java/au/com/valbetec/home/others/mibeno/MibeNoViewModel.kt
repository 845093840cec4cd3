package au.com.valbetec.home.others.mibeno

import au.com.valbetec.arch.state.ErrorInstruction
import au.com.valbetec.data.events.Reindeer
import au.com.valbetec.data.events.XmasEvent
import app.bank.linking.ValueBox
import app.state.ActiveState
import app.state.BaseState
import app.state.ErrorState
import app.state.Indeterminate
import app.state.Session

class MibeNoViewModel(
    private val logger: Logger,
    private val actionRunner: ActionRunner,
) : WatcherViewModel<MibeNoViewModel.State>(logger, actionRunner) {

    data class State(
        val event: XmasEvent? = null,
        val deers: List<Reindeer> = emptyList(),
        val guessResult: ValueBox? = null,
        val errorInstruction: ErrorInstruction = ErrorInstruction(null),
        val loading: Session = Indeterminate(false)
    ) : BaseState, ErrorState, ActiveState {
        // The state interfaces read the loading state and the error under these names.
        override fun getError(): ErrorInstruction = errorInstruction

        override fun getSession(): Session = loading
    }
}
