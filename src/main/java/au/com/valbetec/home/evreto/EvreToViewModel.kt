package au.com.valbetec.home.evreto

import au.com.valbetec.arch.state.ErrorInstruction
import app.bank.linking.ValueBox
import app.state.ActiveState
import app.state.BaseState
import app.state.ConnectionResult
import app.state.ControllerState
import app.state.ErrorState
import app.state.Indeterminate
import app.state.Session
import app.state2.BaseViewModel
import app.auth.session.UserPreferences
import au.com.valbetec.network.services.EvreToService
import org.koin.core.context.GlobalContext
import app.coroutines.DispatcherConfig
import app.update.SpinnerLoadingUpdater

class EvreToViewModel : BaseViewModel<EvreToViewModel.State>(
    State()
) {

    /** The partner service, and the partner user the soft link linked (SoftLinkingRepository). */
    val service: EvreToService by lazy { GlobalContext.get().get<EvreToService>() }
    val partnerUserId: String? get() = GlobalContext.get().get<UserPreferences>().linkedSoftLinkCodes?.lastOrNull()

    /** A request's spinner, whose end sends the state (with a refusal's error) to the screen. */
    val request = DispatcherConfig(dispatchDecorator = listOf(SpinnerLoadingUpdater { dispatch { copy(loading = it) } }))

    /** A refused request, as a new error in the state, which the screen's error dialog shows. */
    fun refuse(error: Exception) = dispatch { copy(errorInstruction = ErrorInstruction(ValueBox(error))) }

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

        /** The resend countdown's seconds, as the sign-up's code screens count. */
        override val count: Int get() = 30
    }

}
