/*
 * Keeps the Medicare form's state and exposes the injected preferences and eligibility service
 * that the form's listeners, reducer and submit actions read and write. Construction fills the
 * state from the saved preferences, so previously saved details reopen filled in.
 */
package app.kyc.state

import au.com.valbetec.home.lending.eligibility.kyc.medicare.MedicareDetailsViewModel.State
import au.com.valbetec.network.contracts.EligibilityService
import org.koin.core.component.inject
import app.auth.session.UserPreferences
import app.coroutines.UpdateBlockConfig
import app.state2.BaseViewModel
import app.state.Indeterminate
import bank.linking.StateUpdater

open class MedicareDetailsViewModel(initialState: State) : BaseViewModel<State>(initialState) {

    val colourPrefs: UserPreferences by inject()

    val eligibilityService: EligibilityService by inject()

    /**
     * The submission's loading goes into the form's state (StateUpdater kind 17, Medicare's), which
     * the screen shows.
     */
    val requestConfig = UpdateBlockConfig { session, _ -> setState { StateUpdater(session as Indeterminate, 17)(this) as State } }

    init {
        setState(MedicareStateReducer(this, MedicareStateReducer.LOAD_SAVED_USER_PREFERENCES))
    }
}
