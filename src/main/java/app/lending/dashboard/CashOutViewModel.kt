package app.lending.dashboard

import app.state.Indeterminate

import app.cashout2.EligibilityScreenContentInfo
import app.state2.BaseViewModel
import app.navigation.NavigationHost
import app.arch.StateQueue
import kotlinx.coroutines.CoroutineScope
import app.callback.ConfigStore
import app.text.AndroidPayToAgreementKey
import app.bank.linking.TrackingSink
import app.common.error.GlobalEventBus
import com.google.gson.Gson
import app.data.KycStore
import app.data.PrefsProvider
import app.data.editor
import app.auth.session.UserPreferences
import app.tracking.trackContactSupport
import au.com.melnorel.flutterutils.IFlutterUtils
import au.com.valbetec.GlobalNavDirections
import au.com.valbetec.R
import au.com.valbetec.arch.EventIdentifier.BannerViewed
import au.com.valbetec.arch.TrackingElement.Event
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.arch.navigation.NavInstruction.TransitionType
import au.com.valbetec.data.lending.ActivitiesItem
import au.com.valbetec.data.lending.Decline
import au.com.valbetec.data.lending.DeclineReason
import au.com.valbetec.data.lending.DeclineReason.ErrorSpec
import au.com.valbetec.data.lending.EligibleRequirement
import au.com.valbetec.data.lending.FeedbackRating
import au.com.valbetec.data.lending.LendingOverviewResponse
import au.com.valbetec.data.lending.WorkflowOverview
import au.com.valbetec.data.lending.payto.PayToUserAgreementType
import au.com.valbetec.data.lending.payto.PayToUserEligibilityStatusResponse
import au.com.valbetec.home.HomeNavDirections
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.home.lending.eligibility.overview.EligibilityScreenContent
import au.com.valbetec.home.lending.eligibility.overview.Product
import au.com.valbetec.network.contracts.LendingService
import au.com.valbetec.network.contracts.ManualIncomeService
import au.com.valbetec.network.contracts.UserService
import au.com.valbetec.network.contracts.WorkflowService
import au.com.valbetec.tracking.ActionNames
import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import logging.Logger
import kotlin.math.max
import kotlin.math.min

@Suppress("TooManyFunctions")
class CashOutViewModel(initialState: LendingDashboardState) : BaseViewModel<LendingDashboardState>(initialState) {

    companion object {

        @JvmStatic
        fun saveDateTime(dateTime: LocalDateTime?) {
            val prefs = PrefsProvider.instance.prefs
            // A null date stores an empty string instead of removing the key, so readers must
            // treat "" as unset.
            if (dateTime != null) {
                // ISO_LOCAL_DATE_TIME writes no zone or offset.
                prefs.editor().putString("date_time", dateTime.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)).apply()
            } else {
                prefs.editor().putString("date_time", "").apply()
            }
        }

        /**
         * Gives the job classes that receive this view model a way to change its state.
         */
        fun dispatchState(vm: CashOutViewModel, mutation: LendingDashboardState.() -> LendingDashboardState) =
            vm.setState(mutation)
    }

    internal val userPreferences: UserPreferences by inject()
    internal val configStore: ConfigStore by inject()
    internal val workflowService: WorkflowService by inject()
    internal val lendingService: LendingService by inject()
    internal val userService: UserService by inject()
    internal val manualIncomeService: ManualIncomeService by inject()
    val navigator: NavigationHost by inject()
    private val supportTracker: TrackingSink by inject()
    /** The chat with support (the dashboard's chat button, ChatWithUsAction). */
    val chatService = inject<app.auth.session.TrackingDispatcher>()
    internal val tracker: TrackingSink by inject()
    @JvmField internal val featureFlags: Lazy<GlobalEventBus> = inject()
    internal val kycStore: KycStore by inject()
    internal val userRepository: Lazy<repository.UserBankingRepository> = inject()
    val nilUuid = "00000000-0000-0000-0000-000000000000"
    internal val flutterUtils: IFlutterUtils by inject(named("bank_sync"))
    /**
     * The load, reload, notification and name-change jobs all run through this one queue.
     */
    @JvmField internal val stateQueue = StateQueue(QueueStarter(this))
    private val gsonLazy = inject<Gson>()
    var syncJob: Job? = null

    init {

        // Both collectors start as soon as the view model is created, before any refresh call.
        scope.launch { CollectBankConnectionFlow(this@CashOutViewModel, null).invokeSuspend(Unit) }
        scope.launch { FetchBannerJob(this@CashOutViewModel)() }
    }

    fun getGson(): Gson = gsonLazy.value

    /** The current state, under the name the cash-out jobs read it by. */
    val stateValue: LendingDashboardState get() = state

    /** The pending terms change, if any (MaterialChangeDialogJob): null when none or the call failed. */
    fun loadMaterialChange() = launchInContext(stateQueue) {
        LoadMaterialChangeCoroutine(this@CashOutViewModel)(this) as au.com.valbetec.data.model.user.MaterialChangeResponse?
    }

    /** Accepts the changed documents (the policy dialog's Accept): whether the backend took it. */
    fun acceptMaterialChange(documentTypes: List<String>) = launchInContext(stateQueue) {
        AgreementSubmitJob(this@CashOutViewModel, documentTypes)()
    }

    /** The policy update dialog (kind 11 of the merged DashboardLambda): its layout and its two closing buttons. */
    fun policyUpdateDialog() = au.com.valbetec.arch.view.Dialog.Custom.builder(DashboardLambda.policyUpdateLayout).build()

    fun cancelSync() {

        syncJob?.cancel()
        syncJob = null
    }

    internal fun startSync(showLoading: Boolean) {

        // Cancels any running poll first so that at most one SyncPollingJob is held in syncJob.
        cancelSync()
        syncJob = scope.launch(block = SyncPollingJob(this, showLoading))
    }

    internal suspend fun isPayToEligible(
        lendingOverviewResponse: LendingOverviewResponse,
        supportedProducts: List<Product>,
        payToEligibility: PayToUserEligibilityStatusResponse
    ): Boolean = configStore.fetchConfiguration(Boolean::class, AndroidPayToAgreementKey.INSTANCE) && !lendingOverviewResponse.isDeclined &&
        supportedProducts.isNotEmpty() && payToEligibility.status.isUserEligibleForPayTo()

    internal suspend fun needsPayToReinitialisation(
        lendingOverviewResponse: LendingOverviewResponse,
        supportedProducts: List<Product>,
        payToEligibility: PayToUserEligibilityStatusResponse
    ): Boolean = configStore.fetchConfiguration(Boolean::class, AndroidPayToAgreementKey.INSTANCE) && !lendingOverviewResponse.isDeclined &&
        supportedProducts.isNotEmpty() && payToEligibility.status.isUserNeedPayToReinitialisation()

    internal suspend fun isAgreementUnderProcessing(
        lendingOverviewResponse: LendingOverviewResponse,
        supportedProducts: List<Product>,
        payToEligibility: PayToUserEligibilityStatusResponse
    ): Boolean = configStore.fetchConfiguration(Boolean::class, AndroidPayToAgreementKey.INSTANCE) && !lendingOverviewResponse.isDeclined &&
        supportedProducts.isNotEmpty() && payToEligibility.status.isPayToAgreementUnderProcessing()

    internal fun trackAgreementType(payToAgreementType: PayToUserAgreementType) {
        when (payToAgreementType) {
            // Only EXPIRED and DECLINED agreements send a banner-viewed event. Every other type is
            // ignored.
            PayToUserAgreementType.EXPIRED -> tracker.trackElement(
                Event(
                    BannerViewed(

                        ActionNames.APP_CASHOUT_PAYTO_EXPIRED
                    )
                )
            )
            PayToUserAgreementType.DECLINED -> tracker.trackElement(
                Event(
                    BannerViewed(

                        ActionNames.APP_CASHOUT_PAYTO_DECLINED
                    )
                )
            )
            else -> {}
        }
    }

    /**
     * Written from its one caller, the dashboard's view: the soft ask waits for an overview that keeps the user on the
     * dashboard (eligible or declined, as `OverviewResponseCoroutine` routes). Before that the view is one the routing
     * leaves at once (for the cash-out splash or the KYC screens), and a soft ask destroyed with it would be recorded
     * as declined (its handler's close).
     */
    fun shouldSkipNotificationPrompt(): Boolean = state.lendingOverview?.isEligibleOrDeclined != true

    /** The splash pages' blended colour (PageColorCollector), which the splash and the dashboard tint with. */
    fun updateBackgroundColor(color: Int) = dispatch { copy(currentCashOutScreenColor = color) }

    internal fun buildScreenContents(
        lendingOverviewResponse: LendingOverviewResponse,
        supportedProducts: List<Product>
    ): ArrayList<EligibilityScreenContent> {
        return arrayListOf<EligibilityScreenContent>().apply {

            // TRA comes first and only when it is supported. PayAdvance is always added, so the
            // list is never empty.
            if (supportedProducts.contains(Product.TRA)) {
                this += EligibilityScreenContent(
                    product = Product.TRA,
                    title = R.string.cash_out_tax_advance_title,
                    subtitle = R.string.cash_out_tax_advance_subtitle,
                    primaryButtonText = if (
                        lendingOverviewResponse.eligibleRequirement.state ==
                        EligibleRequirement.State.INITIAL
                    ) {
                        // The INITIAL state shows the cash-out label. Any other state shows the
                        // resume label.
                        R.string.cash_out_tax_advance_cta_cashout
                    } else {
                        R.string.cash_out_tax_advance_cta_resume
                    },
                    secondaryButtonText = 0,
                    infos = listOf(
                        EligibilityScreenContentInfo(
                            R.drawable.ic_yellow_tick,
                            R.string.cash_out_tax_advance_info_1_title,
                            R.string.cash_out_tax_advance_info_1_subtitle
                        ),
                        EligibilityScreenContentInfo(
                            R.drawable.ic_yellow_tick,
                            R.string.cash_out_tax_advance_info_2_title,
                            R.string.cash_out_tax_advance_info_2_subtitle
                        ),
                        EligibilityScreenContentInfo(
                            R.drawable.ic_yellow_tick,
                            R.string.cash_out_tax_advance_info_3_title,
                            R.string.cash_out_tax_advance_info_3_subtitle
                        )
                    ),
                    backgroundRes = R.color.hrb_light_green
                )
            }

            this += EligibilityScreenContent(
                product = Product.PayAdvance,
                title = R.string.cash_out_pay_advance_title,
                subtitle = R.string.cash_out_pay_advance_subtitle,
                primaryButtonText = if (
                    lendingOverviewResponse.eligibleRequirement.state ==
                    EligibleRequirement.State.INITIAL
                ) {
                    R.string.cash_out_pay_advance_cta_cashout
                } else {
                    R.string.cash_out_pay_advance_cta_resume
                },
                secondaryButtonText = R.string.cash_out_pay_advance_cta_how_it_works,
                infos = listOf(
                    EligibilityScreenContentInfo(
                        R.drawable.ic_light_blue_tick,
                        R.string.cash_out_pay_advance_info_1_title,
                        R.string.cash_out_pay_advance_info_1_subtitle
                    ),
                    EligibilityScreenContentInfo(
                        R.drawable.ic_light_blue_tick,
                        R.string.cash_out_pay_advance_info_2_title,
                        R.string.cash_out_pay_advance_info_2_subtitle
                    ),
                    EligibilityScreenContentInfo(
                        R.drawable.ic_light_blue_tick,
                        R.string.cash_out_pay_advance_info_3_title,
                        R.string.cash_out_pay_advance_info_3_subtitle
                    )
                ),
                backgroundRes = R.color.brand_light_purple
            )
        }
    }

    /**
     * Collects the "InformationModel" objects of every step of the "Repayment" components
     * found in the given workflows.
     */
    @Suppress("NestedBlockDepth")
    internal fun extractRepaymentSteps(allWorkflows: List<WorkflowOverview>) =
        allWorkflows
            .map { it.stepsMetadata }
            .flatMap { it.values }
            .map { it.asJsonObject }
            .filter { it.get("componentName").asString == "Repayment" }
            .filter { it.get("stepData").isJsonObject }
            .map { it.get("stepData").asJsonObject }

            .flatMap {

                // Every value under stepData must itself be a JSON object, because asJsonObject
                // throws on anything else. Only the "InformationModel" entries that are objects
                // are kept.
                val stepDataKeys = it.keySet()
                stepDataKeys.map { key -> it.get(key).asJsonObject }
            }
            .mapNotNull { it.get("InformationModel") }
            .filter { it.isJsonObject }
            .map { it.asJsonObject }

    /**
     * Throws when activities is still null, so call this only after the activities have loaded.
     * Only unprocessed repayments are kept, ordered by RepaymentOrderComparator.
     */
    fun getRepaymentItems() = state.historyList
        ?.filter { it.status == ActivitiesItem.LoanStatus.LOAN_STATUS_UNPROCESSED }
        ?.sortedWith(RepaymentOrderComparator())
        ?: throw IllegalStateException("Repayment list does not exist")

    /**
     * Items whose hasDeferred is null are dropped together with the false ones.
     */
    fun getActiveActivities() = getRepaymentItems().filter { it.hasDeferred == true }

    /**
     * Runs ReloadJob through stateQueue and suspends until its result is ready.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> awaitResult(): T =
        launchInContext(stateQueue) { ReloadJob(this@CashOutViewModel)() }.await() as T

    /** The repayments the user chose to pay early (written from LoadRepaymentsJob). */
    fun updateRepayments(repayments: List<ActivitiesItem>) = setState { copy(selectedRepaymentsToPay = repayments) }

    /** The dashboard's loading indicator (written from EarlyRepaymentAction). */
    /** Runs the job on the queue (the delay dialog's DelayRepaymentActionHandler queues the snooze). */
    fun enqueue(queue: StateQueue, job: suspend (CoroutineScope) -> Unit) = launchInContext(queue) { job(this) }

    fun setLoading(loading: Boolean) = setState { copy(loading = Indeterminate(loading)) }

    /** Repay now (RepayNowLambda): the product's repay-early answer, then the choice of repayments or their payment. */
    fun launchProductOverview(product: Product) = launchInContext(stateQueue) { productOverviewUpdater(product) }

    /** An overdue repayment card's Repay via PayID (RepaymentTapHandler): the PayID sheet for its [amount]. */
    fun openRemoteUrl(amount: Double) = launch { ModalSizeNavigator(this@CashOutViewModel, amount)() }

    /** A written-off repayment card's contact (RepaymentTapHandler): the indebted-support page. */
    fun openAppUrl() = launch { FetchSupportUrlJob(this@CashOutViewModel)(this) }

    /**
     * The chosen repayments selected (LoadRepaymentsJob), then RemainingRepaymentsHandler: a user who can still
     * cash out has them paid at once ([payNow]), any other is asked to confirm first (the state's alert).
     */
    fun payEarly(repayments: List<ActivitiesItem>) = launchInContext(stateQueue) {
        LoadRepaymentsJob(this@CashOutViewModel, repayments)()
        @Suppress("UNCHECKED_CAST")
        (RemainingRepaymentsHandler(this@CashOutViewModel, repayments, null) as suspend () -> Any?)()
    }

    /** The selected repayments paid (EarlyRepaymentAction through notificationsLoader), then a reload. */
    fun payNow() = enqueue(stateQueue, NotificationsLoader(this, null))

    /** What impacts the limit (a product page's limit line with no cash-out possible): its page, as LimitImpactsSuspend opens it. */
    fun loadLimitImpact() = launch { FetchImpactsLimitJob(this@CashOutViewModel)(this) }

    /** Puts a state reducer on the state queue (RemainingRepaymentsHandler's). */
    fun enqueue(reducer: (LendingDashboardState) -> LendingDashboardState) = launchInContext(stateQueue) { setState(reducer) }

    fun refresh(silent: Boolean) {

        // A silent refresh reloads only when no overview has loaded yet. A non-silent refresh
        // always reloads. Both jobs go through the same stateQueue.
        if (!silent || state.lendingOverview == null) {

            launchInContext(stateQueue, LoadLendingDataCoroutine(this))
            launchInContext(stateQueue) { notificationsFetcher() }
        }
    }

    /**
     * Whether a KYC success response has been received and the KYC store holds it.
     */
    fun isKycSucceeded(): Boolean {

        val kycStatus = state.lendingOverview?.eligibleRequirement?.state

        // Both the KYC_SUCCESS state and a stored KYC success (the KYC store's) are required.
        return kycStatus == EligibleRequirement.State.KYC_SUCCESS && kycStore.isCompleted()
    }

    fun openWebPage(url: String, title: String?) =

        navigator.dispatch(
            NavInstruction.To(
                GlobalNavDirections.actionGlobalNavWebviewWithTitle(
                    url,
                    title ?: "",
                    false
                )
            )
        )

    fun navigateToKycLoading() =
        navigator.dispatch(
            NavInstruction.To(
                GlobalNavDirections.actionGlobalFragmentEligibilityKycLoading(),
                TransitionType.NONE
            )
        )

    fun handleDecline(decline: Decline, targetAction: ErrorSpec.Action?, description: String?) {

        when (targetAction) {

            is ErrorSpec.Action.NoActivities -> { }
            is ErrorSpec.Action.ContactSupport -> {

                supportTracker.trackContactSupport(

                    targetAction.tag,
                    decline.declineDescription,
                    decline.declineReason.identifier,
                    errorMessage = description
                )
            }

            is ErrorSpec.Action.WebPage -> {

                // The URL from the provider wins, and learnMoreLink is used only when it returns
                // null.
                val url = targetAction.urlProvider.invoke() ?: decline.learnMoreLink

                // A null or empty URL is logged and nothing is opened.
                if (url.isNullOrEmpty()) {

                    Logger.logError(IllegalStateException("Webpage for ${decline.declineReason.identifier} not found"))
                } else {

                    openWebPage(url, null)
                }
            }

            is ErrorSpec.Action.Internal -> {

                when (decline.declineReason) {

                    DeclineReason.NAME_CONFLICT -> {

                        launchInContext(stateQueue) { RunNameChangeCoroutine(this@CashOutViewModel) }
                    }

                    DeclineReason.SELECT_PAY_CYCLE -> navigator.dispatch(
                        NavInstruction.To(
                            GlobalNavDirections.actionGlobalNavigateToBrivizo()
                        )
                    )

                    DeclineReason.LOCAL_KYC_TIMEOUT_FAILURE -> {

                        // Marks KYC as not completed before the loading screen is shown again.
                        kycStore.setCompleted(false)
                        navigateToKycLoading()
                    }

                    else -> {}
                }
            }

            else -> {}
        }
    }

    /** The KYC loading screen's poll (written from its callers): reloads the overview. */
    fun load(silent: Boolean) = refresh(silent)

    /** The KYC loading screen moves on (verified, failed or declined) to the dashboard. */
    fun navigateNext() = navigateToDashboard()

    /** The KYC loading screen gave up polling: the dashboard shows the overview as it stands. */
    fun onMaxRetriesReached() = navigateToDashboard()

    fun navigateToDashboard() =
        navigator.dispatch(
            NavInstruction.To(
                GlobalNavDirections.actionGlobalFragmentLendingDashboard(),
                TransitionType.NONE
            )
        )

    fun openFeedback(rating: FeedbackRating) =
        navigator.dispatch(
            NavInstruction.To(
                HomeNavDirections.toLendingFeedback(rating),
                TransitionType.MODAL
            )
        )

    /**
     * Steps the product's amount by one stepAmount and clamps it to [minimumAmount,
     * maximumAmount]. With no currentAmount it starts from maximumAmount, so the first backward
     * tap lowers it. For example, with min 100, max 500 and step 50, 480 forward gives 500, 480
     * back gives 430, and 120 back gives 100.
     */
    fun computeAmount(product: Product, forward: Boolean): Int {

        val setting = state.getProductCashOutSetting(product)

        val currentAmount = setting.currentAmount ?: setting.maximumAmount

        val amount = if (forward) {
            min(setting.maximumAmount, setting.stepAmount + currentAmount)
        } else {
            max(setting.minimumAmount, currentAmount - setting.stepAmount)
        }

        setState {

            val updatedList = getProductCashOutSettings().toMutableMap().apply {

                    // The edited setting replaces the product's entry; the map keeps its order.
                    put(product, setting.copy(currentAmount = amount))
            }

            copy(
                productCashOutSettings = updatedList
            )
        }

        // Returns the clamped value that was just stored, so callers don't need to read state
        // again.
        return amount
    }

    /**
     * Uses the action from the reason's own errorSpec, with an empty description.
     */
    fun onDecline(decline: Decline) = handleDecline(decline, decline.declineReason.errorSpec.action, "")

    fun openPayAdvance(product: Product = Product.PayAdvance) = navigator.dispatch(
        NavInstruction.To(
            HomeNavDirections.toEligibilityContainer(
                EligibilityMilestone.INITIAL_REDO,
                product
            ),
            TransitionType.MODAL
        )
    )
}
