/*
 * Holds one current state in a state flow: updates go through reducer functions applied
 * asynchronously in the given scope, while reads return the latest value synchronously.
 */
package app.store

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class StateHolder(
    initialState: State,
    private val scope: CoroutineScope
) : StateHolderContract {
    private val _stateFlow = MutableStateFlow(initialState)
    private val stateFlow: Flow<State> = _stateFlow.asStateFlow()

    override fun getStateFlow(): Flow<State> = stateFlow

    override fun updateState(stateReducer: State.() -> State) {
        // The reducer runs in a launched coroutine, so getState right after updateState may still
        // return the old state.
        scope.launch {
            _stateFlow.emit(stateReducer(getState()))
        }

    }

    override fun withState(block: (state: State) -> Unit) {
        block(getState())

    }

    override fun getState(): State {
        return _stateFlow.value

    }
}
