package au.com.valbetec.home.lending.payid

import au.com.valbetec.arch.state.ErrorInstruction
import au.com.valbetec.data.lending.PayIdInformationResponse
import app.state.BaseState
import app.state.ErrorState
import uistate.Loading
import uistate.LoadingFlag
import uistate.LoadingState
import app.state2.BaseViewModel

class PayIdViewModel : BaseViewModel<PayIdViewModel.State>() {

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
