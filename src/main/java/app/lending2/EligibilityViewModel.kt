package app.lending2

import app.auth.session.UserPreferences
import app.coroutines.DispatcherConfig
import app.navigation.NavigationHost
import app.state2.BaseViewModel
import au.com.valbetec.R
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.home.lending.eligibility.kyc.KycDocumentType
import au.com.valbetec.network.contracts.EligibilityService
import au.com.valbetec.network.contracts.LendingService

class EligibilityViewModel(initialState: au.com.valbetec.home.lending.eligibility.EligibilityViewModel.State) : BaseViewModel<au.com.valbetec.home.lending.eligibility.EligibilityViewModel.State>(initialState) {

    val navigator by inject<NavigationHost>()
    val uiState by inject<UserPreferences>()
    val eligibilityService by inject<EligibilityService>()
    val lendingService by inject<LendingService>()

    /**
     * Built once and passed as the context of every milestone navigation launch.
     */
    val stateHolder: DispatcherConfig = DispatcherConfig(NavigationRunner(this))

    /**
     * Suspends until the launched continuation completes, so callers' following uiState writes
     * come after it.
     */
    suspend fun selectDocumentType(type: KycDocumentType) {
        launch(KycDocumentContinuation(this, type)).await()
    }

    fun navigateBack() {
        navigator.dispatch(NavInstruction.Back(R.id.fragment_eligibility_container, true))
    }


    /**
     * Returns at once; the navigation runs in the coroutine launched with stateHolder.
     */
    fun navigateToMilestone(milestone: EligibilityMilestone) {
        launchInContext(stateHolder) {
            MilestoneNavigationRunner(milestone, this@EligibilityViewModel).run()
        }
    }

}
