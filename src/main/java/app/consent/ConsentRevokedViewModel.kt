package app.consent

import au.com.valbetec.home.blocker.ConsentRevokedBlockerViewModel
import au.com.valbetec.network.contracts.UserService
import app.state2.BaseViewModel
import app.coroutines.UpdateBlockConfig
import org.koin.core.component.inject
import au.com.valbetec.data.model.user.ConsentState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import repository.UserBankingRepository

class ConsentRevokedViewModel(initialState: ConsentRevokedBlockerViewModel.State) : BaseViewModel<ConsentRevokedBlockerViewModel.State>(initialState) {

    /**
     * Both dependencies resolve only on first access to value.
     */
    val bankingDetailsProvider: Lazy<UserBankingRepository> = inject()
    val userService: Lazy<UserService> = inject() // provides getUserActions()

    /**
     * Declared after the injected properties, so both are assigned before this view model is
     * handed to ConsentStateMapper.
     */
    val events = UpdateBlockConfig(ConsentStateMapper(this, null))

    /**
     * Reads the bank's consent into the state (its status and the linked bank): the first commit's
     * refresh (BankingDetailsStarter's start) in the loading decorator's context, as its R8 callers
     * (ConsentRevokedResumeLoader, ConsentRevokedShowDialog) launch it.
     */
    suspend fun refreshConsentState() {
        launchInContext(events) { start() }.await()
    }

    /** A reducer given as a value (platform.DispatchingFunction's consent-blocker kind). */
    fun applyState(reducer: Function1<Any?, Any?>) = setState { reducer(this) as ConsentRevokedBlockerViewModel.State }

    /** The consent status as it changes. */
    fun flow(): Flow<ConsentState> = stateFlow().map { it.consentStatus }.distinctUntilChanged()
}
