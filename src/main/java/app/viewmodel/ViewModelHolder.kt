package app.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import viewstate.ViewState

/**
 * Holds a screen's state as a flow: each reducer turns the current state into the next one, and
 * collectors of [stateFlow] see every new state. Coroutines run in [scope], which ends when the
 * view model is cleared.
 */
abstract class ViewModelHolder<S : ViewState>(initialState: S) : ViewModel(), KoinComponent {

    private val stateFlowInternal = MutableStateFlow(initialState)
    private val events = MutableSharedFlow<Any?>(extraBufferCapacity = 64)

    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    val currentState: S get() = stateFlowInternal.value

    fun stateFlow(): StateFlow<S> = stateFlowInternal.asStateFlow()

    fun eventFlow(): Flow<Any?> = events.asSharedFlow()

    /** Emits [event] to [eventFlow]'s collectors (the view model's analytics log). */
    fun sendEvent(event: Any?) {
        events.tryEmit(event)
    }

    /**
     * Applies [reducer] to the current state atomically; a reducer racing another is run again on
     * the newer state.
     */
    fun setState(reducer: S.() -> S) {
        stateFlowInternal.update { it.reducer() }
    }

    fun updateState(reducer: S.() -> S) = setState(reducer)

    fun reduce(reducer: S.() -> S) = setState(reducer)

    fun dispatch(reducer: S.() -> S) = setState(reducer)

    fun execute(reducer: S.() -> S) = setState(reducer)

    /** A Koin service, looked up when first read (Koin's `inject`, under the names the view models use). */
    inline fun <reified T : Any> injectLazy(): Lazy<T> = inject()

    /** A Koin service, looked up now (Koin's `get`). */
    inline fun <reified T : Any> serviceProvider(): T = get()

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }
}
