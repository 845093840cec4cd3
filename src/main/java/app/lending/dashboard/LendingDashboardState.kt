package app.lending.dashboard

import app.bank.linking.ValueBox
import items.LendingDashboardItem
import app.state.ActiveState
import app.state.BaseState
import app.state.ErrorState
import app.state.Indeterminate
import app.state.Session
import au.com.valbetec.arch.state.ErrorInstruction
import au.com.valbetec.data.lending.ActivitiesItem
import au.com.valbetec.data.lending.Decline
import au.com.valbetec.data.lending.LendingOverviewResponse
import au.com.valbetec.data.lending.OverdueDetailResponse
import au.com.valbetec.data.lending.payto.PayToUserEligibilityStatusResponse
import au.com.valbetec.data.model.insights.WuBanner
import au.com.valbetec.data.user.AppNotification
import au.com.valbetec.home.lending.ProductCashOutSetting
import au.com.valbetec.home.lending.eligibility.overview.EligibilityScreenContent
import au.com.valbetec.home.lending.eligibility.overview.Product

/**
 * Holds the whole lending dashboard screen state. The private settings map takes part in equals
 * and copy(). copy() reuses the same map instance, so a change made through one state is seen by
 * every copy.
 */
data class LendingDashboardState(
    val isBankConnected: Boolean = false,
    val lendingOverview: LendingOverviewResponse? = null,
    val overdueDetail: OverdueDetailResponse? = null,
    val lendingDashboardItems: List<LendingDashboardItem>? = null,
    private val productCashOutSettings: MutableMap<Product, ProductCashOutSetting> = mutableMapOf(),
    val showCashOutUnderlimitWarning: ValueBox<Boolean> = ValueBox(false),
    val unprocessedAndPendingRepaymentsList: List<ActivitiesItem>? = null,
    val historyList: List<ActivitiesItem>? = null,
    val activeLoanId: Int? = null,
    val selectedRepaymentsToPay: List<ActivitiesItem>? = null,
    val earlyRepaymentDialog: ValueBox<Boolean>? = null,
    val finalizedRepaymentDialog: ValueBox<Boolean>? = null,
    val deferDialogHasMultipleRepayments: ValueBox<Boolean>? = null,
    val nextRepaymentDate: String? = null,
    val deferredRepaymentDate: String? = null,
    val decline: Decline? = null,
    val notification: AppNotification? = null,
    val kycSuccessPopupInstruction: ValueBox<Boolean>? = null,
    val consentRevokedPopupInstruction: ValueBox<au.com.valbetec.data.model.user.ConsentState>? = null,
    val currentCashOutScreenColor: Int = 0,
    val eligibilityScreenContents: List<EligibilityScreenContent> = emptyList(),
    val wuBanner: WuBanner? = null,
    val showGenericErrorDialog: ValueBox<Boolean> = ValueBox(false),
    val payToUserAgreementResponse: PayToUserEligibilityStatusResponse? = null,
    val errorInstruction: ErrorInstruction = ErrorInstruction(null),
    val loading: Session = Indeterminate(false),
) : BaseState, ActiveState, ErrorState {
    // The state interfaces read the loading state and the error under these names.
    override fun getError(): ErrorInstruction = errorInstruction

    override fun getSession(): Session = loading

    // Returns the live mutable map, not a snapshot. Writes through it change this state and every
    // copy of it.
    fun getProductCashOutSettings() = productCashOutSettings

    // The product must already be in the map, filled in during init. A missing entry throws
    // instead of returning null.
    fun getProductCashOutSetting(product: Product) =
        productCashOutSettings[product] ?: throw RuntimeException("Missing product cash out setting!" +
            " Check if the state is setup properly during init")
}
