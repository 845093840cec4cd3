package au.com.valbetec.home.profile.deleteacc

import au.com.valbetec.arch.state.ErrorInstruction
import app.bank.linking.ValueBox
import app.state.ActiveState
import app.state.BaseState
import app.state.ErrorState
import app.state.Indeterminate
import app.state.Session
import app.state2.BaseViewModel

class DeleteAccountViewModel : BaseViewModel<DeleteAccountViewModel.State>(DeleteAccountViewModel.State()) {

    /**
     * Defaults describe an idle screen: loading off, no error, and a null deletion outcome until
     * one is recorded.
     */
    data class State(
        override val errorInstruction: ErrorInstruction = ErrorInstruction(null),
        override val loading: Session = Indeterminate(false),
        val isAccountDeleteExecutedSuccessfully: ValueBox? = null
    ) : BaseState, ErrorState, ActiveState
}
