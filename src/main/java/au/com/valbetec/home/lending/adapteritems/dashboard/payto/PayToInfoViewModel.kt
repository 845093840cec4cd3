package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import app.auth.session.TrackingDispatcher
import app.callback.ConfigStore
import app.coroutines.runWith
import app.coroutines.DispatcherConfig
import app.navigation.NavigationHost
import app.state.ActiveState
import app.state.BaseState
import app.state.ErrorState
import app.state.Indeterminate
import app.state.Session
import app.state2.BaseViewModel
import app.tasks.TaskState
import app.tracking.track
import au.com.valbetec.GlobalNavDirections
import au.com.valbetec.R
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.arch.state.ErrorInstruction
import au.com.valbetec.data.lending.payto.PayToUserAgreementResponse
import au.com.valbetec.network.contracts.LendingService
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class PayToInfoViewModel(
  initialState: PayToInfoViewModel.State
) : BaseViewModel<PayToInfoViewModel.State>(initialState) {

  val lendingService: LendingService by lazy { serviceProvider() }

  val navigator by lazy { serviceProvider<NavigationHost>() }

  val configStore by lazy { serviceProvider<ConfigStore>() }

  private val supportTracker by lazy { serviceProvider<TrackingDispatcher>() }

  /**
   * Task state for agreement creation; SubmitPayToAgreement launches against it.
   */
  val agreementFlow = TaskState(AgreementFlowProducer(this))

  var pollingJob: Job? = null


  /**
   * Polls the user's PayTo agreement until it is activated.
   */
  fun startPolling() {
    // Each call gets its own flag, so clearing it stops only this call's loop.
    val active = Ref.BooleanRef().apply {
      element = true
    }
    // Cancel any earlier poll first so only one loop queries the agreement at a time.
    pollingJob?.cancel()
    pollingJob = null

    pollingJob = scope.launch {
      while (isActive) {
        if (!active.element) break
        // A request that failed waits too, or the loop would ask again at once, without end.
        if (!runWith { 
          val agreementResponse = lendingService.getPayToAgreementForUser()
          if (agreementResponse.status.isPayToActivated()) {
            // PayTo is active, stop polling
            dispatch { copy(isAgreementActive = true) }
            // Clearing the flag makes the loop exit on its next pass; the job is then cancelled
            // and released.
            active.element = false
            pollingJob?.cancel()
            pollingJob = null
          } else {
            // Poll again in 3 seconds
            delay(3_000)
          }
        }) delay(3_000)
      }
    } 
  }

  fun refreshState() {
    // Replaces the state with a fresh default State.
    setState { State() }
    // Each screen's close then goes back to home, as the set-up's back does.
    navigator.dispatch(NavInstruction.Back(R.id.fragment_home, false))
  }

  fun contactSupport() {
    supportTracker.logout()
    supportTracker.track("PayTo Support")
  }

  /** Keeps the agreement a request answered with. */
  fun send(action: () -> PayToUserAgreementResponse?) = setState { copy(payToAgreementResponse = action()) }

  /** Runs [action] as a request in [task]'s context; its result, or null when it failed. */
  fun <T> launch(task: DispatcherConfig = DispatcherConfig(), action: suspend () -> T): Deferred<T?> =
    scope.async { runRequest(task) { action() } }

  companion object {
    fun openUrl(viewModel: PayToInfoViewModel, url: String) {
      viewModel.navigator.dispatch(
        NavInstruction.To(GlobalNavDirections.actionGlobalNavWebviewWithTitle(url, "", false))
      )
    }
  }

  /**
   * Screen state for the PayTo card. Defaults mean no error, not loading, no agreement yet, and the
   * changed flag false rather than null.
   */
  data class State(
    val errorInstruction: ErrorInstruction = ErrorInstruction(null),
    val loading: Session = Indeterminate(false),
    val payToAgreementResponse: PayToUserAgreementResponse? = null,
    val isPayToAgreementStateChanged: Boolean? = false,
    val isAgreementActive: Boolean = false,
    val payToEnabled: Boolean? = null,
  ) : BaseState,
    ErrorState, ActiveState {
    // The state interfaces read the loading state and the error under these names.
    override fun getError(): ErrorInstruction = errorInstruction

    override fun getSession(): Session = loading
  }
}
