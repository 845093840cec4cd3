package au.com.valbetec.home.profile.deleteacc

import au.com.valbetec.arch.state.ErrorInstruction
import au.com.valbetec.network.contracts.UserService
import app.bank.linking.ValueBox
import app.navigation.NavigationHost
import app.state.ActiveState
import app.state.BaseState
import app.state.ErrorState
import app.state.Indeterminate
import app.state.Session
import app.state2.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class DeleteAccountViewModel : BaseViewModel<DeleteAccountViewModel.State>(DeleteAccountViewModel.State()) {

    // Read through .value by the deletion and the back navigation.
    val userService: Lazy<UserService> = inject()
    @JvmField
    val navigator: Lazy<NavigationHost> = inject()
    @JvmField
    var deleteJob: Job? = null

    /** Starts the deletion, cancelling one still running. */
    fun launchJob(previous: Job?, block: suspend CoroutineScope.() -> Unit) {
        previous?.cancel()
        deleteJob = scope.launch(block = block)
    }

    /**
     * Defaults describe an idle screen: loading off, no error, and a null deletion outcome until
     * one is recorded.
     */
    data class State(
        val errorInstruction: ErrorInstruction = ErrorInstruction(null),
        val loading: Session = Indeterminate(false),
        val isAccountDeleteExecutedSuccessfully: ValueBox<Boolean>? = null
    ) : BaseState, ErrorState, ActiveState {
        // The state interfaces read the loading state and the error under these names.
        override fun getSession(): Session = loading

        override fun getError(): ErrorInstruction = errorInstruction
    }
}
