package app.kyc.state

import au.com.valbetec.home.lending.eligibility.kyc.medicare.MedicareDetailsViewModel.State
import au.com.valbetec.network.contracts.EligibilityService
import org.koin.core.component.inject
import app.auth.session.UserPreferences
import app.coroutines.UpdateBlockConfig
import app.state2.BaseViewModel

open class MedicareDetailsViewModel(initialState: State) : BaseViewModel<State>(initialState) {

    val colourPrefs: UserPreferences by inject()

    val eligibilityService: EligibilityService by inject()

    /**
     * The update block leaves the state unchanged.
     */
    val requestConfig = UpdateBlockConfig { _, _ -> setState { this } }

    init {
        // This runs in init, so the form is filled from the saved preferences before anything
        // reads the state.
        setState(MedicareStateReducer(this, MedicareStateReducer.LOAD_SAVED_USER_PREFERENCES))
    }
}
