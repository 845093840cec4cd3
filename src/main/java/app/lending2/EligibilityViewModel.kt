package app.lending2

import app.auth.session.UserPreferences
import app.coroutines.DispatcherConfig
import app.navigation.NavigationHost
import app.state.BaseState
import app.state2.BaseViewModel
import au.com.valbetec.R
import au.com.valbetec.data.frankie.GetKYCResponse
import au.com.valbetec.data.frankie.KYCUserDetail
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.home.lending.eligibility.kyc.KycDocumentType
import au.com.valbetec.home.lending.eligibility.overview.Product
import au.com.valbetec.network.contracts.EligibilityService
import au.com.valbetec.network.contracts.LendingService
import org.koin.core.component.inject

class EligibilityViewModel(initialState: State) : BaseViewModel<EligibilityViewModel.State>(initialState) {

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
        // The continuation's one step: the reducer that stores the chosen document.
        launchInContext { dispatch { copy(documentType = type) } }.await()
    }

    fun setDetailsChanged(changed: Boolean) = reduce { copy(detailsChanged = changed) }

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

    /**
     * What the eligibility forms share, written from the code that reads and sets it: the product
     * and milestone the container was opened with (and the milestone each screen publishes), the
     * chosen identity document, the stored KYC answer, and the flags the screens set. A KYC redo is
     * what the server's user detail says (isRedoKyc); the document submissions send it as the
     * resubmission flag.
     */
    data class State(
        val product: Product = Product.PayAdvance,
        val milestone: EligibilityMilestone = EligibilityMilestone.INITIAL,
        val documentType: KycDocumentType? = null,
        val kycStatus: String? = null,
        val kycDataResponse: GetKYCResponse? = null,
        val hasReviewedProductDisclosure: Boolean = false,
        val detailsChanged: Boolean = false,
    ) : BaseState {

        val userDetails: KYCUserDetail? get() = kycDataResponse?.detail

        val isResubmission: Boolean get() = userDetails?.isRedoKyc == true

        val verified: Boolean get() = isResubmission

        fun isDetailsChanged(): Boolean = detailsChanged

        /** Set where the container opens a redo (INITIAL_REDO): the employment details were given before. */
        fun isEmploymentDetailsComplete(): Boolean = hasReviewedProductDisclosure

        /** The document chosen on the selection screen; the screens after it need one. */
        fun currentDocumentType(): KycDocumentType = checkNotNull(documentType) { "No identity document chosen" }
    }
}
