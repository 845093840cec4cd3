/*
 * Drives a lending dashboard screen by binding a refreshable list to a CashOutViewModel and
 * turning slices of its state flow into list rows, dialogs, a PayTo snackbar and a background
 * tint. onBindingCreated registers one binder per row type on a DashboardAdapter and starts a
 * collector for each state slice; most slices pass through distinctUntilChanged, so an unchanged
 * value does not reopen a dialog or rebind rows. Cash-out results come from a global event bus
 * subscribed in onCreate and land in cashOutSuccessFlow, which each new view collects once.
 * onResume re-arms the bank-connection toggle, refreshes, and launches a further job when the
 * saved time is missing or over 30 minutes old; onStop clears the status-bar colour.
 */
package au.com.valbetec.home.lending

import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import app.auth.session.PlayerControls
import app.lending.dashboard.DashboardDialogActionHandler
import au.com.valbetec.home.insights.showNotificationPrompt
import extensions.shouldOfferNotificationPrompt
import app.lending.dashboard.PayToStatusStyleAction
import app.auth.session.UserPreferences
import app.databinding2.PayToStatusBinding
import app.theme.resolveThemeColor
import au.com.valbetec.data.lending.payto.PayToUserAgreementType
import au.com.valbetec.data.model.user.PayToAgreementMessageState
import android.view.Gravity
import android.view.LayoutInflater
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.Snackbar
import org.koin.core.context.GlobalContext
import app.lending.LoanRepaymentItem
import app.lending.buttonAction
import app.lending.buttonChat
import app.lending.dashboard.handleRepaymentTap
import app.lending.dashboard.recordRepaymentTap
import app.databinding2.BaseRecyclerBinding
import app.databinding2.CardListBaseBinding
import au.com.valbetec.home.lending.adapteritems.dashboard.LoanRepaymentsContainer
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToActiveAgreementItem
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToInitialisationItem
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToNoStatusAgreementItem
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToPendingAgreementItem
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToReinitiateAgreementItem
import android.graphics.Color
import android.view.animation.DecelerateInterpolator
import adapters.DashboardAdapter
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.melnorel.flutterutils.IFlutterUtils
import au.com.valbetec.R
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.data.model.Currency
import au.com.valbetec.data.model.Currency.DecimalDisplayOption
import au.com.valbetec.home.HomeViewModel
import au.com.valbetec.home.lending.eligibility.overview.Product
import au.com.valbetec.tracking.ActionNames
import au.com.valbetec.view.components.WindowModifierComponent
import app.databinding2.CardBaseBinding3
import app.databinding2.RefreshableListBinding
import app.flow2.BaseScreenFragment
import app.flow2.BackPressHandler
import app.flow2.activityViewModel
import app.ui.screen.StatusAndNavigationBarStyler
import app.ui.screen.DefaultDialogScreen
import app.lending.dashboard.ChatButtonVisibilityCoroutine
import app.lending.dashboard.CountAnimatorListener
import au.com.valbetec.home.lending.adapteritems.dashboard.CashOutControl
import e0.CashOutControlBinder
import app.databinding2.ButtonRowBinding
import app.databinding2.DotsPagerBinding
import app.lending.dashboard.InitiateCashoutAction
import au.com.valbetec.home.lending.adapteritems.dashboard.ProductCashOutControl
import au.com.valbetec.home.lending.adapteritems.dashboard.ProductCashOutControlContainer
import au.com.valbetec.home.lending.adapteritems.dashboard.DeclineAdapterItem
import au.com.valbetec.home.lending.adapteritems.dashboard.LoanHistoryHeader
import viewevents.clicks
import app.lending.LoanCardItem
import app.lending.LoanHistoryItem
import app.lending.dashboard.repayNowAction
import app.lending.dashboard.handleCashOutLimit
import app.lending.dashboard.DashboardLambda
import app.lending.dashboard.LendingDashboardState
import app.lending.dashboard.CashOutViewModel
import app.lending.dashboard.OverviewRefreshStopAction
import app.lending.dashboard.OverviewResponseCoroutine
import app.lending.dashboard.ProductSelectCoroutine
import app.lending.dashboard.showMultipleChoiceDialog
import app.lending.dashboard.AlertDialogCoroutine
import app.bank.linking.ValueBox
import app.lending.dashboard.collectConsentState
import au.com.valbetec.data.model.user.ConsentState
import au.com.valbetec.home.IndexedFlow
import au.com.valbetec.arch.view.ContainerScreen
import app.analytics.tracking.CashOutSelectedEvent
import app.lending.dashboard.tintColorCollector
import app.databinding2.CashoutLimitDialogBinding
import app.dialog2.showCustom
import app.lending.dashboard.LearnMoreActionHandler
import app.lending.dashboard.DelayRepaymentActionHandler
import app.lending.dashboard.ShowCustomDialogAction
import app.lending.dashboard.DelayRepaymentAction
import app.lending.dashboard.HideLoadingSuspend
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.tracking.Screens
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.common.error.GlobalEventBus
import app.lending.dashboard.CashOutResultLambda
import app.lending.dashboard.CashOutSuccessCollector
import cashout.CashOutRequestedEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import app.databinding2.CardSummaryBinding
import app.lending.dashboard.BannerTapHandler
import au.com.valbetec.home.notifications.AppNotificationAdapterItem
import kotlinx.coroutines.flow.Flow
import app.settings.AppComponent
import app.lending.dashboard.LendingItemBinder
import app.lending.dashboard.LendingToggleHandler
import app.lending.dashboard.MaterialChangeDialogJob
import app.push2.MoEngageManager
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Typed by its binding, view model and state, and also a BackPressHandler, so the back key is
 * routed to onBackPressed instead of the default pop.
 */
class LendingDashboardFragment : BaseScreenFragment<RefreshableListBinding, CashOutViewModel, LendingDashboardState>(),
    BackPressHandler {

    /**
     * Returned by components: a default dialog screen plus a status and navigation bar styler
     * fixed to the light status bar modifier.
     */
    val adapterItems = listOf(
        DefaultDialogScreen(),
        StatusAndNavigationBarStyler(WindowModifierComponent.StatusBarModifier.LIGHT)
    )

    /**
     * Obtained through viewModelLazy keyed by the nav_home destination id; every collector,
     * dispatch and refresh in this class goes through it.
     */
    override val viewModel: CashOutViewModel by viewModelLazy(R.id.nav_home)

    /**
     * Activity-scoped; used here only to push the tint to the status bar in onResume and to clear
     * it in onStop.
     */
    val homeViewModel: HomeViewModel by activityViewModel()

    /**
     * A Koin Lazy with the "bank_sync" qualifier, resolved on first read of value through
     * getFlutterUtils.
     */
    val flutterUtilsLazy = inject<IFlutterUtils>(named("bank_sync"))

    val userService: au.com.valbetec.network.contracts.UserService by inject()

    /**
     * Starts as PayAdvance; JvmField exposes it as a plain field rather than a getter and setter.
     */
    @JvmField var selectedProduct: Product = Product.PayAdvance

    /**
     * Read once, in onCreate, to subscribe to cash-out events.
     */
    val eventBusLazy = inject<GlobalEventBus>()

    /**
     * Resolved on the first pause, when its defaults are reset.
     */
    val trackingManagerLazy = inject<MoEngageManager>()

    /** The notification soft ask's helper (the declined time it keeps). */
    val permissionHelperLazy = inject<PlayerControls>()

    /**
     * Resolves the lazy on first call; passed to shouldOfferNotificationPrompt when the view is
     * built.
     */
    fun getNotificationPermissionHelper(): PlayerControls = permissionHelperLazy.value

    /** The permission request the soft ask's accept makes (DispatchHandler kind 24, as the budget's kind 22: a denial is told). */
    @JvmField
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (!isGranted) Toast.makeText(requireContext(), getString(R.string.denial_permission), Toast.LENGTH_SHORT).show()
    }

    /**
     * Created in onCreate, before any view exists, so onBindingCreated can always read it. It
     * starts at null, which filterNotNull drops; as a StateFlow it hands its latest non-null value
     * to a newly started collector, so an event stored while no view was bound is still seen by
     * the next one.
     */
    lateinit var cashOutSuccessFlow: MutableStateFlow<CashOutRequestedEvent?>
    /**
     * Null until onPageScrolled first runs; onResume passes it to the status bar.
     */
    var backgroundColor: Int? = null
    /**
     * Guard that gives the success flow one collector per view; reset to null in
     * onBindingDestroyed.
     */
    var cashOutSuccessJob: Job? = null
    /**
     * Cancelled and replaced on each onResume so repeated resumes do not stack toggle collectors.
     */
    var toggleJob: Job? = null

    /**
     * Runs once per created view: seeds the tint, wires every state collector, then registers the
     * row binders on a fresh adapter.
     */
    override fun onBindingCreated(binding: RefreshableListBinding) {
        super.onBindingCreated(binding)
        // Seeds the tint at position 0 with offset 0: with two or more screens the blend yields
        // exactly the first screen's colour, with zero or one it takes the neutral colour.
        onPageScrolled(viewModel.state.eligibilityScreenContents.size, 0.0f, 0)

        // A new adapter per view, so binders registered below do not outlive the view.
        val adapter = DashboardAdapter()
        val list = binding.recyclerView
        list.adapter = adapter

        val stateFlow = viewModel.stateFlow()
        val overviewSource = stateFlow.mapNotNull { it.lendingOverview }
        // OverviewRefreshStopAction runs on every non-null overview before distinctUntilChanged,
        // so the pull indicator stops even when an identical overview arrives; debounce then lets
        // through only the last of a burst. Example: overviews at 0 ms and 150 ms reach the
        // coroutine once, the second one, at 350 ms.
        val overviewFlow = overviewSource.onEach(OverviewRefreshStopAction(binding, null)::invoke).distinctUntilChanged().debounce(200L)
        collectInView(OverviewResponseCoroutine(this), overviewFlow)

        // The rows, under the state's notification banner when there is one (the selector's variant 18).
        @Suppress("UNCHECKED_CAST")
        val itemsFlow = (IndexedFlow(viewModel.stateFlow(), 18) as Flow<List<*>>).distinctUntilChanged()
        // The list is compared as a whole, so an equal list does not rebind the adapter or re-run
        // the chat button check.
        collectInView(ChatButtonVisibilityCoroutine(this, binding, adapter), itemsFlow)

        // The under-limit warning (the state's flag: an alert whose Proceed cashes out all the same).
        @Suppress("UNCHECKED_CAST")
        collectInView(AlertDialogCoroutine(this) as suspend (ValueBox<Boolean>) -> Unit, viewModel.stateFlow().map { it.showCashOutUnderlimitWarning }.distinctUntilChanged())

        // The repay-early choice (the state's multiple-choice dialog).
        val multipleChoiceFlow = viewModel.stateFlow().mapNotNull { it.finalizedRepaymentDialog }.distinctUntilChanged()
        // mapNotNull drops a cleared dialog, so only a new non-null value shows the choice.
        collectInView({ box: ValueBox<ContainerScreen> -> showMultipleChoiceDialog(box) }, multipleChoiceFlow)

        // The bank-consent prompt the cash-out's pre-check puts into the state (the selector's variant 20).
        @Suppress("UNCHECKED_CAST")
        collectInView({ box: Any? -> collectConsentState(box as ValueBox<ConsentState>?) }, IndexedFlow(viewModel.stateFlow(), 20))
        // The generic error flag (the selector's variant 23) shows the generic error dialog.
        @Suppress("UNCHECKED_CAST")
        val customDialogFlow = IndexedFlow(viewModel.stateFlow(), 23) as Flow<ValueBox<Boolean>>
        // The flag arrives boxed; the action decides from the box whether the dialog is shown.
        collectInView(ShowCustomDialogAction(this), customDialogFlow)

        // The delay's go-ahead (the selector's variant 26, which ToggleDialogLambda collects; its toggle layout is
        // not in the tree): the delay dialog held here.
        collectInView({ box: ValueBox<Boolean>? -> if (box?.get() != null) showDelayRepayment() },
            viewModel.stateFlow().map { it.deferDialogHasMultipleRepayments }.distinctUntilChanged())

        // The PayTo agreement's status as the dashboard's poll stores it (the selector's variant 16): its snackbar.
        launchCollect(PayToStatusStyleAction(binding, this, null), viewModel.stateFlow().mapNotNull { it.payToUserAgreementResponse }.distinctUntilChanged())

        // Fed by the dispatch in onPageScrolled; an unchanged colour is skipped, so scroll frames
        // with the same blend do not repaint.
        val tintFlow = viewModel.stateFlow().map { it.currentCashOutScreenColor }.distinctUntilChanged()
        collectInView({ color: Int -> tintColorCollector(binding, color) }, tintFlow)

        // The success flow lives with the fragment, so it is only collected once per view
        if (cashOutSuccessJob == null) {
            // Skips the StateFlow's initial null, so nothing runs until a cash-out event has been
            // stored.
            val successFlow = cashOutSuccessFlow.filterNotNull()
            // The job is kept so the guard above stays closed until onBindingDestroyed clears it.
            cashOutSuccessJob = collectInView(CashOutResultLambda(this), successFlow)
        }

        // The pull gesture is turned into a flow below so refreshes are handled by a suspend
        // collector.
        val refreshLayout = binding.refreshLayout
        // Each pull refreshes (HideLoadingSuspend); the pulls' flow is RefreshCollector's, held here.
        val refreshes = callbackFlow {
            // trySend does not suspend inside the listener callback.
            refreshLayout.setOnRefreshListener { trySend(Unit) }
            // Removes the listener when collection is cancelled, so the layout no longer holds the
            // flow's producer.
            awaitClose { refreshLayout.setOnRefreshListener(null) }
        }
        // Each pull reaches HideLoadingSuspend as one Unit.
        launchCollect(HideLoadingSuspend(this, null), refreshes)

        // The single cash-out stepper row; the trailing integer is passed through to the binder as
        // given.
        adapter.register<CashOutControl>(CashOutControlBinder(this, adapter, binding, 5))
        // The product pager (kind 5 of LendingItemBinder): each page's − / + step its product's amount
        // and its Cash out starts that product's cash-out (branches of the merged ComposeLambda's kind 19, held here).
        adapter.register<ProductCashOutControlContainer> { row, _ ->
            val pages = (row as DotsPagerBinding).pagerList.adapter as DashboardAdapter
            pages.register<ProductCashOutControl> { page, control ->
                val product = (control as ProductCashOutControl).product
                // Tracks the tap, lets the view model change that product's amount, then notifies
                // only this page's position so its rebind reads the new amount.
                val step = { up: Boolean ->
                    trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(if (up) ActionNames.INCREMENT_CASHOUT_AMOUNT else ActionNames.DECREMENT_CASHOUT_AMOUNT)))
                    viewModel.computeAmount(product, up)
                    pages.notifyItemChanged(pages.items.indexOf(control))
                }
                (page as ButtonRowBinding).leftImageButton.setOnClickListener { step(false) }
                // The plus button steps up, the minus button above steps down.
                page.rightImageButton.setOnClickListener { step(true) }
                // Starts the cash-out for this page's product on each primary button click.
                launchCollect(InitiateCashoutAction(this, product, null), page.primaryButton.clicks())
                // Repay now (RepayNowAction) and Delay, as the stepper row's.
                launchCollect({ _: Unit -> repayNowAction(control) }, page.tertiaryButton.clicks())
                launchCollect(DelayRepaymentAction(this, null), page.secondaryButton.clicks())
                // Tapping the page's text explains that product's cash-out limit.
                launchCollect({ _: Unit -> handleCashOutLimit(control, page) }, page.text1.clicks())
            }
        }
        // The five PayTo agreement row types share one binder class, told apart only by the
        // integer passed with it.
        adapter.register<PayToInitialisationItem>(LendingItemBinder(this, 0))
        adapter.register<PayToPendingAgreementItem>(LendingItemBinder(this, 1))
        adapter.register<PayToReinitiateAgreementItem>(LendingItemBinder(this, 2))
        adapter.register<PayToNoStatusAgreementItem>(LendingItemBinder(this, 3))
        adapter.register<PayToActiveAgreementItem>(LendingItemBinder(this, 4))
        // The repayment cards (LendingItemBinder kinds 8 and 7): a card's chat button contacts support (RecordRepaymentTap),
        // its other button repays a missed or overdue one.
        adapter.register<LoanRepaymentsContainer> { row, _ ->
            ((row as BaseRecyclerBinding).recyclerView.adapter as DashboardAdapter).register<LoanRepaymentItem> { card, item ->
                launchCollect({ _: Unit -> recordRepaymentTap(item as LoanRepaymentItem) }, (card as CardListBaseBinding).buttonChat.clicks())
                // Chat and action buttons each get their own click collector, built per bound card
                // with that card's item.
                launchCollect({ _: Unit -> handleRepaymentTap(item as LoanRepaymentItem) }, card.buttonAction.clicks())
            }
        }
        // History rows and their header use the same binder class with their own integers.
        adapter.register<LoanHistoryItem>(LendingItemBinder(this, 9))
        adapter.register<LoanHistoryHeader>(LendingItemBinder(this, 10))
        // The personal-loan card (the binder's last kind, whose casts name the card).
        adapter.register<LoanCardItem>(LendingItemBinder(this, 12))
        // The notification banner: each tap on its card tracked under its event, then acted on (BannerTapHandler).
        adapter.register<AppNotificationAdapterItem> { row, item -> BannerTapHandler(this)(row as CardSummaryBinding, item as AppNotificationAdapterItem) }
        // Decline rows are handled by the shared binder class like the rows above.
        adapter.register<DeclineAdapterItem>(LendingItemBinder(this, 11))

        // DashboardLambda.NOTIFICATION_PERMISSION: the soft ask the other tabs show (NotificationDialogSpec).
        if (!viewModel.shouldSkipNotificationPrompt() && shouldOfferNotificationPrompt(requireContext(), getNotificationPermissionHelper())) {
            // The prompt's results are collected by DashboardDialogActionHandler for this view.
            collectInView(DashboardDialogActionHandler(this, null), showNotificationPrompt(childFragmentManager))
        }
    }

    /**
     * Clears the job reference before super so the next view's onBindingCreated starts its own
     * success collector.
     */
    override fun onBindingDestroyed(binding: RefreshableListBinding) {
        cashOutSuccessJob = null
        super.onBindingDestroyed(binding)
    }

    override val components get() = adapterItems

    override val layoutId: Int get() = R.layout.fragment_lending_dashboard

    /**
     * Forces the injected lazy; later calls return the same resolved instance.
     */
    fun getFlutterUtils(): IFlutterUtils {
        return flutterUtilsLazy.value
    }

    /** The same utilities as a property, the form the user-action coroutines read. */
    val flutterUtils: IFlutterUtils @JvmName("flutterUtilsProperty") get() = getFlutterUtils()

    // Blends the background colour between the current eligibility screen and the next one
    fun onPageScrolled(itemCount: Int, positionOffset: Float, position: Int) {
        // Interpolates each channel as (next − current) × offset + current, with alpha fixed at
        // 255. Example: current red 200, next red 100, offset 0.25 gives (100 − 200) × 0.25 + 200
        // = 175.
        val color: Int
        if (itemCount > 1) {
            // Indexed by position, so position must be within the state's screen list when
            // itemCount is above one.
            val screens = viewModel.state.eligibilityScreenContents
            val currentColor = resources.getColor(screens[position].backgroundRes, null)
            val red = Color.red(currentColor)
            val green = Color.green(currentColor)
            val blue = Color.blue(currentColor)
            // The modulo wraps the last screen to the first, so blending past the end returns
            // towards screen 0.
            val nextColor = resources.getColor(screens[(position + 1) % screens.size].backgroundRes, null)
            color = Color.argb(
                255,
                ((Color.red(nextColor) - red) * positionOffset + red).toInt(),
                ((Color.green(nextColor) - green) * positionOffset + green).toInt(),
                ((Color.blue(nextColor) - blue) * positionOffset + blue).toInt()
            )
        } else {
            // With zero or one screen there is nothing to blend, so a fixed neutral colour is
            // used.
            color = requireContext().getColor(R.color.neutral_background_semi_transparent)
        }
        backgroundColor = color
        // The colour is stored in state so the tint collector applies it; the non-null assertion
        // holds because it was just assigned.
        viewModel.dispatch { copy(currentCashOutScreenColor = backgroundColor!!) }
    }

    /**
     * Records the selected and maximum amounts before the selection coroutine starts.
     */
    fun trackCashOut(product: Product, shouldWithdrawFullAmount: Boolean) {
        // Falls back to -1 when no amount is set, and the line below does the same when the
        // overview, loan setting or maximum is missing, so the event is always sent.
        val amount = viewModel.state.getProductCashOutSetting(product).currentAmount ?: -1
        val maxAmount = viewModel.state.lendingOverview?.loanSetting?.maximumAmount ?: -1
        trackEvent(TrackingElement.Event(CashOutSelectedEvent(amount, maxAmount)))
        // The product and full-amount flag are handed on unchanged.
        launchInScope { ProductSelectCoroutine(this@LendingDashboardFragment, product, shouldWithdrawFullAmount) }
    }

    /**
     * Always works on PayAdvance, whatever selectedProduct holds.
     */
    fun decrementCashOut(binding: CardBaseBinding3, adapter: DashboardAdapter, isAnimation: Boolean) {
        trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.DECREMENT_CASHOUT_AMOUNT)))
        val product = Product.PayAdvance
        // Read before computeAmount so the old value is still in hand for the count animation.
        val current = viewModel.state.getProductCashOutSetting(product).currentAmount
        val amount = viewModel.computeAmount(product, false)
        // With no prior amount both ends equal the new amount, so the animation has nothing to
        // count.
        updateAmountText(binding, adapter, current ?: amount, amount, isAnimation)
    }

    /**
     * Mirrors decrementCashOut with the increment event and an upward step.
     */
    fun incrementCashOut(binding: CardBaseBinding3, adapter: DashboardAdapter, isAnimation: Boolean) {
        trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.INCREMENT_CASHOUT_AMOUNT)))
        val product = Product.PayAdvance
        val current = viewModel.state.getProductCashOutSetting(product).currentAmount
        val amount = viewModel.computeAmount(product, true)
        updateAmountText(binding, adapter, current ?: amount, amount, isAnimation)
    }

    /**
     * Shows the agreement status at most once per INITIATED preference state, in a custom
     * top-anchored snackbar.
     */
    fun showPayToSnackbar(
        binding: RefreshableListBinding,
        type: PayToUserAgreementType?,
        colorAttr: Int,
        iconRes: Int
    ) {
        // Read from Koin's global context at call time.
        val prefs = GlobalContext.get().get<UserPreferences>()
        // A null type or any preference state other than INITIATED shows nothing.
        if (type != null && prefs.payToAgreementMessage == PayToAgreementMessageState.INITIATED) {
            // Text is empty because a custom view replaces the default message; the duration is
            // 8000 ms.
            val snackbar = Snackbar.make(binding.coordinatorLayout, "", 8000)
            val snackbarView = snackbar.view
            // Show the snackbar at the top of the screen
            val layoutParams = snackbarView.layoutParams as CoordinatorLayout.LayoutParams
            // Top gravity works because the snackbar is anchored in a CoordinatorLayout, whose
            // layout params the cast above requires.
            layoutParams.gravity = Gravity.TOP
            snackbarView.layoutParams = layoutParams
            val snackbarLayout = snackbarView as Snackbar.SnackbarLayout
            val inflater = LayoutInflater.from(snackbarLayout.context)
            val messageBinding = DataBindingUtil.inflate<PayToStatusBinding>(
                inflater,
                R.layout.layout_custom_message_payto,
                binding.coordinatorLayout,
                false
            )
            // Replace the default snackbar look with the custom layout
            snackbarLayout.setPadding(0, 0, 0, 0)
            snackbarLayout.setBackgroundResource(android.R.color.transparent)
            // Inserted at index 0, ahead of the snackbar's own content.
            snackbarLayout.addView(messageBinding.root, 0)
            // The enum entry's name is lower-cased and placed in the formatted status string.
            messageBinding.statusText.text = getString(R.string.payto_agreement_x_status, type.name.lowercase())
            // The attribute is resolved against the snackbar's context theme.
            messageBinding.statusText.setTextColor(colorAttr.resolveThemeColor(snackbarLayout.context))
            messageBinding.statusButton.setImageResource(iconRes)
            // Marked as shown before display, so a later status update will not show it again
            // until something sets the preference back to INITIATED.
            prefs.payToAgreementMessage = PayToAgreementMessageState.SHOWN
            snackbar.show()
        }
    }

    /**
     * Tracks the explainer screen before showing it.
     */
    fun showCashOutLimitExplainer(loanMaxLimit: String) {
        trackEvent(TrackingElement.Screen(Screens.CASHOUT_LIMIT_EXPLAINER_DIALOG))
        // The explainer's layout and closing buttons (kind 10 of DashboardLambda).
        val dialog = Dialog.Custom.builder(DashboardLambda.cashoutLimitLayout).build()
        // The title asks why the limit is the amount shown (kind 27 of the merged DispatchingFunction).
        val results = showCustom(dialog, childFragmentManager) { dialogBinding ->
            (dialogBinding as CashoutLimitDialogBinding).textView.text =
                getText(R.string.label_why_current_limit).toString() + loanMaxLimit + "?"
        }
        // The dialog's button results are handled by LearnMoreActionHandler for the life of this
        // view.
        collectInView(LearnMoreActionHandler(this, null), results)
    }

    /**
     * Shown when the deferral flag in state is non-null; its results go to
     * DelayRepaymentActionHandler.
     */
    fun showDelayRepayment() {
        val dialog = Dialog.Custom.builder(app.viewmodel2.ReducerLambda.snoozeRepaymentBuilder).build()
        collectInView(DelayRepaymentActionHandler(this, null), showCustom(dialog, childFragmentManager))
    }

    fun updateAmountText(
        binding: CardBaseBinding3,
        adapter: DashboardAdapter,
        oldValue: Int,
        newValue: Int,
        isAnimation: Boolean
    ) {
        // The animator on subtitleText sets no property, so it acts as a 300 ms decelerating timer
        // whose update listener counts from old to new.
        if (isAnimation) {
            binding.subtitleText.animate()
                .setDuration(300L)
                .setInterpolator(DecelerateInterpolator(1.5f))
                .setUpdateListener(CountAnimatorListener(newValue, oldValue, adapter, binding, 1))
                .start()
        } else {
            // Without animation the new amount is written directly, with decimals never shown.
            binding.titleText.text =
                Currency(newValue).format(DecimalDisplayOption.NEVER)
        }
    }

    /**
     * Always consumes the press and leaves navigation to the view model's navigator.
     */
    override fun onBackPressed(): Boolean {
        viewModel.navigator.dispatch(NavInstruction.Back())
        return true
    }

    /**
     * Subscribes in the fragment's lifecycleScope, not the view's, so cash-out events arriving
     * while no view exists are still received.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before the bus subscription so the collector always has a flow to write into.
        cashOutSuccessFlow = MutableStateFlow(null)
        // Only CashOutRequestedEvent instances pass from the bus.
        val successEvents = eventBusLazy.value.getEvents().filterIsInstance<CashOutRequestedEvent>()
        successEvents.onEach(CashOutSuccessCollector(this)::collect).launchIn(lifecycleScope)
    }

    override fun onPause() {
        super.onPause()
        // Resets the injected tracking manager's defaults whenever the screen leaves the
        // foreground.
        trackingManagerLazy.value.resetDefaults()
        // Stops the view model's sync while paused; onResume refreshes again.
        viewModel.cancelSync()
    }

    override fun onResume() {
        super.onResume()
        // MoEngage's "Lending" context while a bank is connected (the selector's kind 15).
        val toggleFlow = viewModel.stateFlow().map { it.isBankConnected }.distinctUntilChanged().debounce(200L)
        // Cancels the previous resume's collector before starting a new one.
        toggleJob?.cancel()
        toggleJob = collectInView({ enabled: Boolean -> LendingToggleHandler(enabled, this).handle() }, toggleFlow)
        // Refreshes on every resume, with false passed as given.
        viewModel.refresh(false)
        // Reapplies the last tint, which is null if onPageScrolled never ran.
        homeViewModel.updateStatusBarColor(backgroundColor)

        val currentDateTime = LocalDateTime.now()
        // Read with an empty default, so a missing key takes the null branch below.
        val savedDateTime = AppComponent.instance.graph.sharedPreferences().getString("date_time", "").toString()
        val lastDateTime = if (savedDateTime.length > 0) {
            // The saved value is parsed as an ISO local date-time.
            LocalDateTime.parse(savedDateTime, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        } else {
            null
        }
        // Refresh when nothing was saved yet or the saved time is more than 30 minutes old, to the minute
        if (lastDateTime == null || Duration.between(
                LocalDateTime.of(
                    lastDateTime.year,
                    lastDateTime.month,
                    lastDateTime.dayOfMonth,
                    lastDateTime.hour,
                    lastDateTime.minute
                ),
                LocalDateTime.of(
                    currentDateTime.year,
                    currentDateTime.month,
                    currentDateTime.dayOfMonth,
                    currentDateTime.hour,
                    currentDateTime.minute
                )
            ).toMinutes() > 30L
        ) {
            // Launched with false only when nothing was saved or the saved time is stale.
            launchInScope(MaterialChangeDialogJob(this, false))
        }
    }

    override fun onStop() {
        // Clears the status-bar colour before super so another screen does not keep this tint.
        homeViewModel.updateStatusBarColor(null)
        super.onStop()
    }
}
