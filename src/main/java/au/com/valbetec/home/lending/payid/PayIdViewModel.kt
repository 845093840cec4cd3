package au.com.valbetec.home.lending.payid

import au.com.valbetec.arch.state.ErrorInstruction
import au.com.valbetec.data.lending.PayIdInformationResponse
import app.state.BaseState
import app.state.ErrorState
import uistate.Loading
import uistate.LoadingFlag
import uistate.LoadingState
import app.state2.BaseViewModel
import app.coroutines.DispatcherConfig
import au.com.valbetec.network.contracts.LendingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class PayIdViewModel(initialState: State = State()) : BaseViewModel<PayIdViewModel.State>(initialState) {

    val lendingService: LendingService by injectLazy()

    /** How the screen's requests run: on the IO dispatcher, a failure put into the state's error. */
    val requestState = DispatcherConfig()

    /** Starts [block] as a request of this view model, run with [config]. */
    fun launchState(config: DispatcherConfig, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch { runRequest(config, block) }

    /**
     * Every field has a default, so the initial state has no detail, no clipboard text, no error
     * and is not loading.
     */
    data class State(
        val overdueDetail: PayIdInformationResponse? = null,
        val clipboardText: CharSequence? = null,
        val errorInstruction: ErrorInstruction = ErrorInstruction(null),
        override val loading: Loading = LoadingFlag(false)
    ) : ErrorState, LoadingState, BaseState {
        // The state interfaces read the loading state and the error under these names.
        override fun getError(): ErrorInstruction = errorInstruction
    }
}
