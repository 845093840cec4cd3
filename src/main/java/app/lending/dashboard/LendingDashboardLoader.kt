package app.lending.dashboard

import reducers.StateReducer
import app.lending.LoanCardItem
import app.lending.LoanHistoryMapper
import app.text.L4LProductKey
import datetime.Timestamp
import app.text.UseNewLoanAmountSelectorKey
import app.text.EnableMultiProductKey
import au.com.valbetec.home.lending.adapteritems.dashboard.ProductCashOutControl
import au.com.valbetec.home.lending.adapteritems.dashboard.ProductCashOutControlContainer
import au.com.valbetec.data.model.Currency
import au.com.valbetec.home.lending.adapteritems.dashboard.CashOutControl
import app.text.DeclineItemConfiguration
import au.com.valbetec.R
import au.com.valbetec.data.lending.ActivitiesItem
import au.com.valbetec.home.lending.adapteritems.dashboard.DeclineAdapterItem
import au.com.valbetec.home.lending.adapteritems.dashboard.LoanHistoryHeader
import au.com.valbetec.home.lending.adapteritems.dashboard.LoanPromotion
import items.LendingDashboardItem
import app.lending.LoanRepaymentItem
import au.com.valbetec.data.lending.OverdueDetailResponse
import au.com.valbetec.home.lending.adapteritems.dashboard.LoanRepaymentsContainer
import app.text.AndroidPayToAgreementKey
import au.com.valbetec.data.lending.payto.PayToUserEligibilityStatusResponse
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToActiveAgreementItem
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToInitialisationItem
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToNoStatusAgreementItem
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToPendingAgreementItem
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToReinitiateAgreementItem
import resources.StringResources
import au.com.valbetec.data.lending.LendingOverviewResponse
import au.com.valbetec.home.lending.ProductCashOutSetting
import au.com.valbetec.home.lending.eligibility.overview.Product
import kotlinx.coroutines.CoroutineScope
import au.com.valbetec.data.lending.Decline
import au.com.valbetec.data.lending.DeclineReason
import kotlin.jvm.internal.Ref
import app.region.getBankingDetails

/**
 * Loads the cash-out dashboard from the lending overview: the amount settings of each product
 * (minimum, maximum and step from the loan setting, the available amount from the borrow
 * overview), the history and the repayments still open, the decline and the splash pages, and the
 * dashboard's rows: the decline card when the user is declined or the verifying screen gave up (else the amount stepper), the promotion the overview carries,
 * then the history under its header.
 * Written from its callers: [LoadLendingDataCoroutine] and [ReloadJob] run it on the view model's
 * queue, and the dashboard, its rows and the routing read what it sets.
 */
class LendingDashboardLoader(
    private val viewModel: CashOutViewModel,
    private val scope: CoroutineScope,
) {
    suspend fun load(): LendingOverviewResponse {
        val overview = viewModel.lendingService.getLendingOverview()
        // With EnableMultiProduct on, the products come from the workflows (/Product): the tax refund
        // advance's limits are its Eligibility step's overview.
        val multiProduct = viewModel.configStore.fetchConfiguration(Boolean::class, EnableMultiProductKey.INSTANCE)
        val productOverview = if (multiProduct) viewModel.workflowService.getProduct() else null
        val products = productOverview?.getActiveProducts() ?: listOf(Product.PayAdvance)
        val previous = viewModel.state.getProductCashOutSettings()
        val settings = products.associateWith { product ->
            setting(product, productOverview?.getLendingOverviewFor(product) ?: overview, previous[product]?.currentAmount)
        }
        val activities = overview.borrowOverview.allActivities.orEmpty().filterNotNull()
        // The user's overdue status with collections, which the repayment cards and their taps read.
        val overdue = viewModel.lendingService.getOverdueDetail()
        // The verifying screen gave up (the KYC store's end) on a check neither through nor declined: the time-out's
        // decline card, whose retry clears the store and polls again (CashOutViewModel.handleDecline).
        val decline = if (viewModel.kycStore.isCompleted() && !overview.isEligibleOrDeclined)
            Decline(declineReason = DeclineReason.LOCAL_KYC_TIMEOUT_FAILURE) else overview.decline.takeIf { overview.isDeclined }
        val rows = items(overview, activities, settings, overdue, decline)
        // Whether a bank is linked, as the budget's loader reads it: the splash's start needs one before the forms.
        val bankConnected = viewModel.userRepository.value.getBankingDetails().isBankConnected
        // UpdateStateFunction's fields are the state's in order (its isLoading is isBankConnected, its items
        // the eligibility screens); activeLoanId is the loan being repaid, whose repayments the repay-early
        // choice counts (ProductOverviewLoader).
        viewModel.setState(UpdateStateFunction(
            bankConnected, overview, overdue, rows, settings.toMutableMap(),
            activities.filter {
                it.status == ActivitiesItem.LoanStatus.LOAN_STATUS_UNPROCESSED ||
                    it.status == ActivitiesItem.LoanStatus.LOAN_STATUS_PENDING
            },
            activities, Ref.ObjectRef<Int?>().apply { element = overview.borrowOverview.loanApplicationId?.toIntOrNull() },
            Ref.ObjectRef<Decline?>().apply { element = decline },
            viewModel.buildScreenContents(overview, products),
        ))
        // An agreement the bank has still to resolve is polled until its card changes.
        if (rows.any { it is PayToPendingAgreementItem || it is PayToNoStatusAgreementItem }) viewModel.startSync(false)
        return overview
    }

    private suspend fun items(
        overview: LendingOverviewResponse, activities: List<ActivitiesItem>, settings: Map<Product, ProductCashOutSetting>,
        overdue: OverdueDetailResponse, decline: Decline?,
    ): List<LendingDashboardItem> {
        val rows = ArrayList<LendingDashboardItem>()
        if (decline != null) rows += DeclineAdapterItem(decline, DeclineItemConfiguration(false))
        else if (settings.size > 1) rows += ProductCashOutControlContainer(settings.values.map { productControl(it, overview, activities) })
        else rows += control(overview, activities)
        // The repayments still to come, one card each, above the PayTo card (RefreshPayToAgreementCoroutine puts
        // the active agreement's card after them).
        val repayments = activities.filter { it.loanType.isRepayment() && it.repaymentState() != ActivitiesItem.RepaymentState.UNKNOWN }
        if (repayments.isNotEmpty()) rows += LoanRepaymentsContainer(repayments.map { repaymentCard(it, overview, overdue) })
        payToCard(overview, settings.keys.toList())?.let { rows += it }
        loanCard()?.let { rows += it }
        overview.promotion?.let { rows += LoanPromotion(it.title.orEmpty(), it.message.orEmpty()) }
        if (activities.isNotEmpty()) {
            rows += LoanHistoryHeader(StringResources.getText(R.string.lending_history_title))
            activities.mapTo(rows) { LoanHistoryMapper.toHistoryItem(it) }
        }
        return rows
    }

    /**
     * A repayment's card: its state, the user's overdue status (with the date to pay by before collection), and
     * PayID as the way to repay when the overview disables repaying by debit.
     */
    private fun repaymentCard(item: ActivitiesItem, overview: LendingOverviewResponse, overdue: OverdueDetailResponse) = LoanRepaymentItem(
        item.cheqPayReference.hashCode().toLong(), item, item.repaymentState(),
        overdue.overdueStatus ?: OverdueDetailResponse.OverdueStatus.UNKNOWN, overdue.payIdDueDate,
        item.loanType.displayLabel, overview.borrowOverview.repaymentAction.isDisabled,
        item.productPartnerCode ?: ActivitiesItem.ProductPartnerCode.UNKNOWN,
    )

    /**
     * The pay advance's amount stepper: it shows the amount chosen (the maximum until one is), can
     * cash out while the limit is above 0, and offers repaying or delaying while repayments are open.
     */
    private suspend fun control(overview: LendingOverviewResponse, activities: List<ActivitiesItem>): CashOutControl {
        val loanSetting = overview.loanSetting
        val open = activities.any {
            it.status == ActivitiesItem.LoanStatus.LOAN_STATUS_UNPROCESSED || it.status == ActivitiesItem.LoanStatus.LOAN_STATUS_PENDING
        }
        return CashOutControl(
            { viewModel.state.getProductCashOutSetting(Product.PayAdvance).let { Currency(it.currentAmount ?: it.maximumAmount) } },
            Currency(loanSetting.minimalAmount),
            Currency(loanSetting.maximumAmount),
            enabled = true,
            canCashOut = loanSetting.maximumAmount > 0,
            showRepayNow = open,
            showDelayRepayment = open,
            // the user's first cash-out (what the cash-out step hands the screens, CashOutFlowJob)
            isFirstCashOut = loanSetting.isFirstTime,
            isNewLoanAmountSelector = viewModel.configStore.fetchConfiguration(Boolean::class, UseNewLoanAmountSelectorKey.INSTANCE),
            isKycExpired = overview.eligibleRequirement.isKycExpired,
        )
    }

    /** One product's page of the product pager: its amount, limits and buttons, as [control] gives the pay advance's. */
    private fun productControl(setting: ProductCashOutSetting, overview: LendingOverviewResponse, activities: List<ActivitiesItem>): ProductCashOutControl {
        val open = setting.product == Product.PayAdvance && activities.any {
            it.status == ActivitiesItem.LoanStatus.LOAN_STATUS_UNPROCESSED || it.status == ActivitiesItem.LoanStatus.LOAN_STATUS_PENDING
        }
        return ProductCashOutControl(
            setting.product, setting.maximumAmount > 0,
            { viewModel.state.getProductCashOutSetting(setting.product).let { Currency(it.currentAmount ?: it.maximumAmount) } },
            Currency(setting.minimumAmount), Currency(setting.maximumAmount),
            enabled = true, showRepayNow = open, showDelayRepayment = open,
            isKycExpired = overview.eligibleRequirement.isKycExpired,
        )
    }

    /**
     * The product's amounts from the loan setting. An amount the user already chose stays while it
     * is still within the new limits; otherwise the maximum is (what the stepper shows and Cash out takes).
     */
    private fun setting(product: Product, overview: LendingOverviewResponse, chosen: Int?): ProductCashOutSetting {
        val loanSetting = overview.loanSetting
        return ProductCashOutSetting(
            product = product,
            minimumAmount = loanSetting.minimalAmount,
            maximumAmount = loanSetting.maximumAmount,
            stepAmount = loanSetting.incrementalAmount,
            availableAmount = overview.borrowOverview.availableCashoutAmount,
            currentAmount = chosen?.takeIf { it in loanSetting.minimalAmount..loanSetting.maximumAmount } ?: loanSetting.maximumAmount,
        )
    }

    /**
     * The personal-loan card (remote flag L4LProductKey): the Flutter module's loan application in
     * the state LoanStateMapper gives it; none while the module gives no application.
     */
    private suspend fun loanCard(): LoanCardItem? {
        if (!viewModel.configStore.fetchConfiguration(Boolean::class, L4LProductKey.INSTANCE)) return null
        val application = runCatching { viewModel.flutterUtils.getLoanApplicationInformation() }.getOrNull() ?: return null
        return LoanCardItem(application.id, application.stateFor(Timestamp.now()))
    }

    /**
     * The PayTo card the agreement's status calls for (the view model's eligibility checks, with the
     * remote PayTo flag on): set up, set up again, the pending or unresolved agreement, or the active one.
     */
    private suspend fun payToCard(overview: LendingOverviewResponse, products: List<Product>): LendingDashboardItem? {
        if (!viewModel.configStore.fetchConfiguration(Boolean::class, AndroidPayToAgreementKey.INSTANCE)) return null
        val agreement = viewModel.lendingService.getPayToAgreementForUser()
        // stored as the poll stores it: what the cards' taps read (PayToExpiryTrackingAction)
        viewModel.reduce(StateReducer(agreement, 22))
        val status = PayToUserEligibilityStatusResponse(agreement.status)
        return when {
            viewModel.isPayToEligible(overview, products, status) -> PayToInitialisationItem()
            viewModel.needsPayToReinitialisation(overview, products, status) -> PayToReinitiateAgreementItem()
            viewModel.isAgreementUnderProcessing(overview, products, status) ->
                agreement.resolutionRequestedBefore?.let { PayToPendingAgreementItem(it) } ?: PayToNoStatusAgreementItem()
            agreement.status.isPayToActivated() && !overview.isDeclined -> PayToActiveAgreementItem()
            else -> null
        }
    }
}
