package au.com.valbetec.home.others.mibeno

import au.com.valbetec.arch.state.ErrorInstruction
import au.com.valbetec.data.events.Reindeer
import au.com.valbetec.data.events.XmasEvent
import au.com.valbetec.network.services.MarketingService
import app.bank.linking.ValueBox
import app.coroutines.UpdateBlockConfig
import app.mibeno.LoadMarketingLambda
import app.mibeno.MibeNoOtherLoader
import app.mibeno.MibeNoValueLoader
import app.mibeno.SubmitGuessWrapperLambda
import app.state.ActiveState
import app.state.BaseState
import app.state.ErrorState
import app.state.Indeterminate
import app.state.Session
import app.state2.BaseViewModel
import org.koin.core.context.GlobalContext

/**
 * The reindeer game's view model (the one the screen names; the former app.mibeno.MibeNoViewModel,
 * which held its services and loading, is this class).
 */
class MibeNoViewModel(initialState: State = State()) : BaseViewModel<MibeNoViewModel.State>(initialState) {

    /**
     * Each service is looked up once, on first read; SYNCHRONIZED gives concurrent first reads the
     * same value (KycServiceLookup's kind 24).
     */
    val marketingService: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<MarketingService>() }

    /**
     * FragmentStartLambda launches the marketing load under this state.
     */
    val eventState = UpdateBlockConfig(MibeNoOtherLoader(this, null))

    val xmasEventState = UpdateBlockConfig(MibeNoValueLoader(this, null))

    // The screen's refresh (pull, and every 2 minutes) and its guess, as FragmentStartLambda and
    // GuessClickHandler run them.
    fun startMibeNo() = launchInContext(eventState, LoadMarketingLambda(this))

    fun submitGuess(guess: String) = launchInContext(xmasEventState, SubmitGuessWrapperLambda(this, guess))

    data class State(
        val event: XmasEvent? = null,
        val deers: List<Reindeer> = emptyList(),
        val guessResult: ValueBox<Boolean>? = null,
        val errorInstruction: ErrorInstruction = ErrorInstruction(null),
        val loading: Session = Indeterminate(false)
    ) : BaseState, ErrorState, ActiveState {
        // The state interfaces read the loading state and the error under these names.
        override fun getError(): ErrorInstruction = errorInstruction

        override fun getSession(): Session = loading
    }
}
