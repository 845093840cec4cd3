package au.com.valbetec.home.lending

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import au.com.melnorel.flutterutils.IFlutterUtils
import au.com.valbetec.ComponentLookup
import au.com.valbetec.R
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.data.lending.payto.PayToUserAgreementType
import au.com.valbetec.data.model.Currency
import au.com.valbetec.data.model.user.PayToAgreementMessageState
import au.com.valbetec.home.HomeContainerViewModel
import au.com.valbetec.home.StateFlowMapper
import au.com.valbetec.home.lending.adapteritems.dashboard.CashOutControl
import au.com.valbetec.home.lending.adapteritems.dashboard.DeclineAdapterItem
import au.com.valbetec.home.lending.adapteritems.dashboard.LoanHistoryHeader
import au.com.valbetec.home.lending.adapteritems.dashboard.LoanRepaymentsContainer
import au.com.valbetec.home.lending.adapteritems.dashboard.ProductCashOutControlContainer
import au.com.valbetec.home.lending.adapteritems.dashboard.TraInformation
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToAgreementBanner
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToAgreementItem
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToAgreementStatusItem
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToInitialisationItem
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToReinitiateAgreementItem
import au.com.valbetec.home.lending.eligibility.overview.Product
import au.com.valbetec.home.notifications.AppNotificationAdapterItem
import au.com.valbetec.loggedout.FlowMapper
import au.com.valbetec.tracking.ActionNames
import au.com.valbetec.tracking.Screens
import au.com.valbetec.view.components.WindowModifierComponent
import app.auth.session.PlayerControls
import ae.ScrollTracker
import az.f2_2
import app.common.error.GlobalEventBus
import app.lending.LoanHistoryFooterItem
import app.lending.LoanHistoryItem
import ca.DashboardAdapter
import com.google.android.material.snackbar.Snackbar
import app.ui.ScrollCallback
import app.handlers.DispatchHandler
import e0.CashOutControlBinder
import fh.b_2
import push.givePayToConfirmation
import h.d_2
import hk.getColor
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import app.binding.RefreshCollector
import l0.ColorReducer
import app.dispatch2.AdapterProvider
import app.flow2.BaseScreenFragment
import app.flow2.Validatable
import app.databinding2.CardBaseBinding3
import app.databinding2.LayoutCustomMessagePaytoBinding
import app.databinding2.RefreshableListBinding
import platform.DispatchingFunction
import app.flow3.ViewTargetBinder
import app.push2.MoEngageManager
import app.region.bindAdapter
import app.analytics.tracking.CashOutSelectedEvent
import org.koin.core.qualifier.named
import app.settings.AppComponent
import app.settings.SecureUserPrefs
import analytics2.EnumHelpers
import app.core.shouldAskForNotifications
import app.ui.screen.DefaultDialogScreen
import app.ui.screen.StatusAndNavigationBarStyler
import app.oblavia.ViewModelDelegateProvider
import app.oblavia.ViewModelFactoryCase
import app.dialog2.showForResult
import app.bank.linking.DispatchingFunction1
import app.navigation2.navigateBack
import x3.g_2
import xy.h2_2
import app.viewmodel2.ReducerLambda
import app.viewmodel2.ViewModelDelegateFactory
import app.viewmodel2.ViewModelPropertyDelegate
import app.lending.dashboard.AlertDialogCoroutine
import app.lending.dashboard.BannerTapHandler
import app.lending.dashboard.CashOutResultLambda
import app.lending.dashboard.CashOutSuccessCollector
import app.lending.dashboard.ChatButtonVisibilityCoroutine
import app.lending.dashboard.ConsentStateCollector
import app.lending.dashboard.CountAnimatorListener
import app.lending.dashboard.DashboardDialogActionHandler
import app.lending.dashboard.DashboardEventCollector
import app.lending.dashboard.DashboardLambda
import app.lending.dashboard.DashboardRefreshHandler
import app.lending.dashboard.HideLoadingSuspend
import app.lending.dashboard.LearnMoreActionHandler
import app.lending.dashboard.LendingCashOutCoroutine
import app.lending.dashboard.LendingDashboardState
import app.lending.dashboard.LendingItemBinder
import app.lending.dashboard.LendingToggleHandler
import app.lending.dashboard.CashOutViewModel
import app.lending.dashboard.MaterialChangeDialogJob
import app.lending.dashboard.OverviewRefreshStopAction
import app.lending.dashboard.OverviewResponseCoroutine
import app.lending.dashboard.PayToStatusStyleAction
import app.lending.dashboard.ProductSelectCoroutine
import app.lending.dashboard.ShowCustomDialogAction
import app.lending.dashboard.ShowMultipleChoiceDialog
import app.lending.dashboard.TintColorCollector
import app.lending.dashboard.ToggleDialogLambda

class LendingDashboardFragment : BaseScreenFragment<RefreshableListBinding, CashOutViewModel, LendingDashboardState>(),
    Validatable {

    val adapterItems = listOf(
        ViewTargetBinder(ReducerLambda.DEFAULT),
        DefaultDialogScreen(),
        StatusAndNavigationBarStyler(WindowModifierComponent.StatusBarModifier.LIGHT)
    )

    override val viewModel: CashOutViewModel by ViewModelDelegateProvider(
        CashOutViewModel::class,
        R.id.nav_home,
        ViewModelFactoryCase(CashOutViewModel::class, this, CashOutViewModel::class, 11),
        CashOutViewModel::class,
        11
    )

    val homeViewModel: HomeContainerViewModel by ViewModelPropertyDelegate(
        HomeContainerViewModel::class,
        true,
        ViewModelDelegateFactory(this, HomeContainerViewModel::class, HomeContainerViewModel::class, 17),
        HomeContainerViewModel::class,
        17
    )

    val configLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ComponentLookup(this, null, 23))
    val authManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ComponentLookup(this, null, 24))
    val dashboardAdapterLazy = lazy(AdapterProvider(this, 29))
    var selectedProduct: Product = Product.PayAdvance

    val trackingManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ComponentLookup(this, null, 25))
    val permissionHelperLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ComponentLookup(this, null, 26))
    val flutterUtilsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ComponentLookup(this, named("bank_sync"), 27))
    val analyticsLoggerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ComponentLookup(this, null, 28))
    val eventLoggerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ComponentLookup(this, null, 29))

    val permissionLauncher = registerForActivityResult(d_2(0), DispatchHandler(this, 24))

    lateinit var cashOutSuccessFlow: f2_2<Any?>
    var backgroundColor: Int? = null
    var cashOutSuccessJob: h2_2? = null

    override fun onBindingCreated(binding: RefreshableListBinding) {
        super.onBindingCreated(binding)
        // Position 0 with offset 0 gives the first screen's colour exactly, so the background is
        // set before any scrolling happens.
        onPageScrolled(viewModel.state.eligibilityScreens.size, 0.0f, 0)
        val payToStatusFlow = EnumHelpers.select(viewModel.stateFlow(), 16)
        collectInView(PayToStatusStyleAction(binding, this, null), payToStatusFlow)

        val adapter = DashboardAdapter()
        val list = binding.list
        list.bindAdapter(adapter, null)
        list.i(ScrollTracker(ScrollCallback(5, adapter, this)))

        val stateFlow = viewModel.stateFlow()
        val overviewSource = StateFlowMapper(stateFlow, 17)
        val overviewFlow = b_2.L(b_2.N(b_2.R0(OverviewRefreshStopAction(binding, null), overviewSource)), 200L)
        collectInView(OverviewResponseCoroutine(this, null), overviewFlow)

        val itemsFlow = EnumHelpers.select(viewModel.stateFlow(), 18)
        launchInView(b_2.L(b_2.R0(ChatButtonVisibilityCoroutine(this, binding, adapter, null), itemsFlow), 200L))

        val alertFlow = EnumHelpers.select(viewModel.stateFlow(), 22)
        collectInView(AlertDialogCoroutine(this, null), alertFlow)
        val customDialogFlow = EnumHelpers.select(viewModel.stateFlow(), 23)
        collectInView(ShowCustomDialogAction(this, null), customDialogFlow)
        val multipleChoiceFlow = EnumHelpers.select(viewModel.stateFlow(), 24)
        collectInView(ShowMultipleChoiceDialog(this, null), multipleChoiceFlow)
        val eventFlow = EnumHelpers.select(viewModel.stateFlow(), 25)
        collectInView(DashboardEventCollector(this, null), eventFlow)
        val toggleFlow = EnumHelpers.select(viewModel.stateFlow(), 26)
        collectInView(ToggleDialogLambda(this, null), toggleFlow)
        val cashOutFlow = EnumHelpers.select(viewModel.stateFlow(), 19)
        collectInView(LendingCashOutCoroutine(this, null), cashOutFlow)
        val consentFlow = EnumHelpers.select(viewModel.stateFlow(), 20)
        collectInView(ConsentStateCollector(this, null), consentFlow)
        val tintFlow = EnumHelpers.select(viewModel.stateFlow(), 21)
        collectInView(TintColorCollector(binding, this, null), tintFlow)

        // The success flow lives with the fragment, so it is only collected once per view
        if (cashOutSuccessJob == null) {
            val successFlow = FlowMapper(cashOutSuccessFlow, 26)
            cashOutSuccessJob = collectInView(CashOutResultLambda(this, null), successFlow)
        }

        val refreshLayout = binding.refreshLayout
        val refreshes = b_2.r(RefreshCollector(refreshLayout, null))
        collectInFragment(HideLoadingSuspend(this, null), refreshes)

        adapter.register<PayToInitialisationItem>(LendingItemBinder(this, 0))
        adapter.register<PayToAgreementStatusItem>(LendingItemBinder(this, 1))
        adapter.register<PayToReinitiateAgreementItem>(LendingItemBinder(this, 2))
        adapter.register<PayToAgreementBanner>(LendingItemBinder(this, 3))
        adapter.register<PayToAgreementItem>(LendingItemBinder(this, 4))
        adapter.register<CashOutControl>(CashOutControlBinder(this, adapter, binding, 5))
        adapter.register<ProductCashOutControlContainer>(LendingItemBinder(this, 5))
        adapter.register<TraInformation>(LendingItemBinder(this, 6))
        adapter.register<LoanRepaymentsContainer>(LendingItemBinder(this, 8))
        adapter.register<LoanHistoryItem>(LendingItemBinder(this, 9))
        adapter.register<LoanHistoryHeader>(LendingItemBinder(this, 10))
        adapter.register<DeclineAdapterItem>(LendingItemBinder(this, 11))
        adapter.register<AppNotificationAdapterItem>(BannerTapHandler(this))
        adapter.register<LoanHistoryFooterItem>(LendingItemBinder(this, 12))

        if (!viewModel.shouldSkipNotificationPrompt()) {
            promptNotificationPermission()
        }
    }

    override fun onBindingDestroyed(binding: RefreshableListBinding) {
        // Clearing the job lets the next view start a new collection. Without this, a recreated
        // view would skip the check above and never receive cash-out results.
        cashOutSuccessJob = null
        super.onBindingDestroyed(binding)
    }

    override fun getComponents() = adapterItems

    override fun getLayoutId(): Int {
        return R.layout.fragment_lending_dashboard
    }

    fun getFlutterUtils(): IFlutterUtils {
        return flutterUtilsLazy.value as IFlutterUtils
    }

    fun getNotificationPermissionHelper(): PlayerControls {
        return permissionHelperLazy.value as PlayerControls
    }

    // Blends the background colour between the current eligibility screen and the next one
    fun onPageScrolled(itemCount: Int, positionOffset: Float, position: Int) {
        val color: Int
        if (itemCount > 1) {
            val screens = viewModel.state.eligibilityScreens
            val currentColor = resources.getColor(screens[position].backgroundColorRes, null)
            val red = Color.red(currentColor)
            val green = Color.green(currentColor)
            val blue = Color.blue(currentColor)
            // The modulo wraps the last screen back to the first, so scrolling past the end blends
            // toward the first screen's colour instead of indexing out of range.
            val nextColor = resources.getColor(screens[(position + 1) % screens.size].backgroundColorRes, null)
            // Each channel moves linearly from the current colour to the next by positionOffset,
            // and alpha is always opaque. For example, a red of 0 going to 200 at offset 0.25
            // gives 50.
            color = Color.argb(
                255,
                ((Color.red(nextColor) - red) * positionOffset + red).toInt(),
                ((Color.green(nextColor) - green) * positionOffset + green).toInt(),
                ((Color.blue(nextColor) - blue) * positionOffset + blue).toInt()
            )
        } else {
            // With one screen or none there is nothing to blend, so a fixed semi-transparent
            // neutral colour is used.
            color = requireContext().getColor(R.color.neutral_background_semi_transparent)
        }
        // The colour is kept so that onResume can reapply it to the status bar after onStop has
        // cleared it.
        backgroundColor = color
        // The non-null assertion cannot fail because backgroundColor was assigned on the previous
        // line.
        viewModel.dispatch(ColorReducer(backgroundColor!!, 4))
    }

    fun trackCashOut(product: Product, clicked: Boolean) {
        // An unset cash-out value or a missing max amount is tracked as -1.
        val amount = viewModel.state.getProductCashOutSetting(product).value ?: -1
        val maxAmount = viewModel.state.overview?.loanSetting?.maxCashOutAmount ?: -1
        trackEvent(TrackingElement.Event(CashOutSelectedEvent(amount, maxAmount)))
        launch(ProductSelectCoroutine(this, product, clicked, null))
    }

    fun decrementCashOut(binding: CardBaseBinding3, adapter: DashboardAdapter, isAnimation: Boolean) {
        trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.DECREMENT_CASHOUT_AMOUNT)))
        val product = Product.PayAdvance
        // These use PayAdvance regardless of selectedProduct. If no amount is stored yet, the
        // animation starts and ends at the new amount, so no count is visible.
        val current = viewModel.state.getProductCashOutSetting(product).value
        val amount = viewModel.computeAmount(product, false)
        updateAmountText(binding, adapter, current ?: amount, amount, isAnimation)
    }

    fun incrementCashOut(binding: CardBaseBinding3, adapter: DashboardAdapter, isAnimation: Boolean) {
        trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.INCREMENT_CASHOUT_AMOUNT)))
        val product = Product.PayAdvance
        // As with decrement, the product is always PayAdvance and a missing stored value makes the
        // old and new amounts equal.
        val current = viewModel.state.getProductCashOutSetting(product).value
        val amount = viewModel.computeAmount(product, true)
        updateAmountText(binding, adapter, current ?: amount, amount, isAnimation)
    }

    fun showPayToSnackbar(
        binding: RefreshableListBinding,
        type: PayToUserAgreementType?,
        colorAttr: Int,
        iconRes: Int
    ) {
        // The snackbar shows only while the stored message state is INITIATED. It is marked SHOWN
        // just before showing, so each agreement message appears once.
        if (type != null && SecureUserPrefs.prefs.payToAgreementMessageState() == PayToAgreementMessageState.INITIATED) {
            // The text is empty because the custom layout added below supplies all of the content.
            // The duration is 8000 ms.
            val snackbar = Snackbar.make(binding.coordinator, "", 8000)
            val snackbarView = snackbar.view
            // Show the snackbar at the top of the screen
            val layoutParams = snackbarView.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.gravity = Gravity.TOP
            snackbarView.layoutParams = layoutParams
            val snackbarLayout = snackbarView as Snackbar.SnackbarLayout
            val inflater = LayoutInflater.from(snackbarLayout.context)
            // attachToRoot is false because the view is added to the snackbar layout by hand, not
            // to the coordinator.
            val messageBinding = DataBindingUtil.inflate<LayoutCustomMessagePaytoBinding>(
                inflater,
                R.layout.layout_custom_message_payto,
                binding.coordinator as ViewGroup,
                false
            )
            // Replace the default snackbar look with the custom layout
            snackbarLayout.setPadding(0, 0, 0, 0)
            snackbarLayout.setBackgroundResource(android.R.color.transparent)
            // Index 0 puts the custom view ahead of the snackbar's default children.
            snackbarLayout.addView(messageBinding.root, 0)
            // The agreement type's enum constant name is shown in lower case.
            messageBinding.statusText.text = getString(R.string.payto_agreement_x_status, type.name.lowercase())
            messageBinding.statusText.setTextColor(colorAttr.getColor(snackbarLayout.context))
            messageBinding.statusButton.setImageResource(iconRes)
            PayToAgreementMessageState.SHOWN.givePayToConfirmation()
            snackbar.show()
        }
    }

    fun showCashOutLimitExplainer(loanMaxLimit: String) {
        trackScreen(Screens.CASHOUT_LIMIT_EXPLAINER_DIALOG)
        val dialog = Dialog.Custom.builder(DashboardLambda.CASHOUT_LIMIT_EXPLAINER).build()
        val results = dialog.showForResult(childFragmentManager, DispatchingFunction(27, this, loanMaxLimit))
        collectInView(LearnMoreActionHandler(this, null), results)
    }

    fun updateAmountText(
        binding: CardBaseBinding3,
        adapter: DashboardAdapter,
        oldValue: Int,
        newValue: Int,
        isAnimation: Boolean
    ) {
        if (isAnimation) {
            // The text counts from oldValue to newValue over 300 ms and slows near the end.
            binding.subtitleText.animate()
                .setDuration(300L)
                .setInterpolator(DecelerateInterpolator(1.5f))
                .setUpdateListener(CountAnimatorListener(newValue, oldValue, adapter, binding, 0))
                .start()
        } else {
            // Without animation the new amount is written at once, rounded.
            binding.subtitleText.text =
                Currency(newValue).toText(roundTheNumbers = true)
        }
    }

    fun promptNotificationPermission() {
        // On API 33 and above, showing notifications needs a runtime permission, so older versions
        // never see this prompt.
        if (Build.VERSION.SDK_INT >= 33) {
            val context = requireContext()
            // The dialog appears only when notifications are currently off and the helper still
            // allows asking.
            if (!NotificationManagerCompat.from(context).areNotificationsEnabled() &&
                getNotificationPermissionHelper().shouldAskForNotifications()
            ) {
                val dialog = Dialog.Custom.builder(DashboardLambda.NOTIFICATION_PERMISSION).build()
                val results = dialog.showForResult(childFragmentManager, DispatchingFunction1(this, 19))
                collectInView(DashboardDialogActionHandler(this, null), results)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Back is always consumed here, so the host never handles it.
        navigateBack()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flow is created here, before any view exists, because onBindingCreated reads this
        // lateinit property. Reading it earlier would throw.
        cashOutSuccessFlow = g_2.a(null)
        val events = (configLazy.value as GlobalEventBus).events()
        val successEvents = StateFlowMapper(events, 14)
        // This collection runs in the fragment's lifecycleScope rather than the view's, so success
        // events still arrive while no view exists.
        b_2.G0(b_2.R0(CashOutSuccessCollector(this, null), successEvents), lifecycleScope)
    }

    override fun onPause() {
        super.onPause()
        (trackingManagerLazy.value as MoEngageManager).resetDefaults()
        // Any running sync is cancelled when the screen leaves the foreground. onResume starts a
        // refresh again.
        viewModel.cancelSync()
    }

    override fun onResume() {
        super.onResume()
        val stateFlow = viewModel.stateFlow()
        val toggleFlow = b_2.L(b_2.N(StateFlowMapper(stateFlow, 15)), 200L)
        collectInView(LendingToggleHandler(this, null), toggleFlow)
        launch(DashboardRefreshHandler(this, null))
        homeViewModel.updateStatusBarColor(backgroundColor)

        val currentDateTime = LocalDateTime.now()
        val savedDateTime = AppComponent.instance.graph.sharedPreferences().getString("date_time", "").toString()
        // An empty saved value means no time has been stored yet and forces the refresh below. A
        // non-empty value that is not in ISO local date-time form makes parse throw.
        val lastDateTime = if (savedDateTime.length > 0) {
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
            launch(MaterialChangeDialogJob(this, false, null))
        }
    }

    override fun onStop() {
        // The status bar colour is cleared while stopped and restored from backgroundColor in
        // onResume.
        homeViewModel.updateStatusBarColor(null)
        super.onStop()
    }
}
