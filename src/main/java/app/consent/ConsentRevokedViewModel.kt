package app.consent

import app.auth.session.BankingDetailsProvider
import au.com.valbetec.home.blocker.ConsentRevokedBlockerViewModel
import au.com.valbetec.network.contracts.UserService
import app.state2.BaseViewModel
import app.coroutines.UpdateBlockConfig

class ConsentRevokedViewModel(initialState: ConsentRevokedBlockerViewModel.State) : BaseViewModel<ConsentRevokedBlockerViewModel.State, ConsentRevokedBlockerViewModel.Event>(initialState) {

    /**
     * Both dependencies resolve only on first access to value.
     */
    val bankingDetailsProvider: Lazy<BankingDetailsProvider> = inject()
    val userService: Lazy<UserService> = inject() // provides getUserActions()

    /**
     * Declared after the injected properties, so both are assigned before this view model is
     * handed to ConsentStateMapper.
     */
    val events = UpdateBlockConfig(ConsentStateMapper(this, null))
}
