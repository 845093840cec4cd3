package au.com.valbetec.home.insights

import android.os.Build
import app.auth.session.PlayerControls
import ae.InsetDecoration
import au.com.valbetec.R
import au.com.valbetec.ServiceDefinitions2
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.HomeContainerViewModel
import au.com.valbetec.home.insights.adapteritems.InsightAdapterItem
import au.com.valbetec.home.notifications.AppNotificationAdapterItem
import au.com.valbetec.tracking.Screens
import ca.DashboardAdapter
import app.handlers.ResultCallback
import h.ResultContract
import hk.dimenPx
import app.binding.registerSwipeRefresh
import app.dispatch2.CoordinatorProvider
import app.flow2.BaseScreenFragment
import app.flow2.Validatable
import app.databinding2.RefreshListBinding
import app.push2.MoEngageManager
import app.region.bind
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import app.core.canShowPermissionDialog
import app.ui.screen.DefaultDialogScreen
import app.dispatch3.combine
import app.dispatch3.institutionState
import app.oblavia.ViewModelDelegateProvider
import v3.NotificationPermission
import app.insights.BannerTapListener
import app.insights.DialogActionHandler
import app.insights.InsightActionHandler
import app.insights.InsightItemClickBinder
import app.insights.InsightItemDecoration
import app.insights.InsightSpendingStateMapper
import app.insights.InsightViewModel
import app.insights.SpendingLaunchAction
import app.insights.SpendingRefreshAction
import app.dialog2.showCustom
import app.navigation2.finishAffinity2
import app.viewmodel2.NotificationDialogSpec
import app.viewmodel2.ViewModelPropertyDelegate

class InsightSpendingFragment : BaseScreenFragment<RefreshListBinding, InsightViewModel, InsightViewModel.State>(), Validatable {

    override val viewModel: InsightViewModel by ViewModelDelegateProvider(
        InsightViewModel::class,
        R.id.nav_home
    )

    private val homeViewModel: HomeContainerViewModel by ViewModelPropertyDelegate(HomeContainerViewModel::class, true)
    override val items = listOf(DefaultDialogScreen())

    override val layoutRes = R.layout.fragment_insight
    override val screen: Screens = Screens.INSIGHT_SPENDING

    override fun onBindingCreated(binding: RefreshListBinding) {
        super.onBindingCreated(binding)
        // One adapter instance is shared by the decoration, the state mapper and the click
        // binders.
        val adapter = DashboardAdapter()

        // Launched before the notification-permission check.
        launchInScope(SpendingLaunchAction(this, null))
        // Android 13+: offer the notification dialog while notifications are off
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !NotificationPermission(requireContext()).isGranted() && canShowPermissionDialog(playerControls)) {
            // The dialog's results arrive as a flow, handled by DialogActionHandler.
            val dialogResults = Dialog.Custom.buildCustom(NotificationDialogSpec)
                .setCancellable()
                .showCustom(
                    childFragmentManager, InsightActionHandler(this, 1)
                )
            collectFlowWithHandler(DialogActionHandler(this, null), dialogResults)
        }

        binding.root.run {
            // Spacing between items and horizontal padding, converted to pixels from dimension
            // resources.
            val gap = dimenPx(R.dimen.unit_2x, context)
            val horPadding = dimenPx(R.dimen.unit_3x, context)
            binding.list.apply {
                bind(adapter, null)
                addItemDecoration(InsetDecoration(InsightItemDecoration(adapter, gap, horPadding, this@InsightSpendingFragment)))
            }
            // pair the view state with the institution state
            val combinedState = viewModel.stateFlow.combine(institutionState, ::Pair)

            // Receives a Pair of (view state, institution state) and updates both the list and the
            // binding.
            collectFlowWithHandler(InsightSpendingStateMapper(binding, adapter, this@InsightSpendingFragment, null), combinedState)

            collectFlowLambda(SpendingRefreshAction(this@InsightSpendingFragment, null),
                binding.refreshLayout.registerSwipeRefresh())

            // The integer picks the click behaviour for each item type. Every type gets its own
            // code, and Transaction uses 0.
            adapter.bind<InsightAdapterItem.CompareSave>(InsightItemClickBinder(this@InsightSpendingFragment, 1))
            adapter.bind<InsightAdapterItem.ChristmasBanner>(InsightItemClickBinder(this@InsightSpendingFragment, 2))
            adapter.bind<InsightAdapterItem.PromotionItem>(InsightItemClickBinder(this@InsightSpendingFragment, 3))
            adapter.bind<InsightAdapterItem.Header>(InsightItemClickBinder(this@InsightSpendingFragment, 4))
            adapter.bind<InsightAdapterItem.Category>(InsightItemClickBinder(this@InsightSpendingFragment, 5))
            adapter.bind<InsightAdapterItem.Transaction>(InsightItemClickBinder(this@InsightSpendingFragment, 0))
            // Notification banners use their own tap listener instead of InsightItemClickBinder.
            adapter.bind<AppNotificationAdapterItem>(BannerTapListener(this@InsightSpendingFragment))

        }
    }

    /**
     * Read by canShowPermissionDialog during onBindingCreated. Lazy injection resolves it there.
     */
    val playerControls: PlayerControls by inject()

    /**
     * The coordinator is only created on first access.
     */
    private val lazyCoordinator = lazy(CoordinatorProvider(this, 28))

    private val trackingHelper: MoEngageManager by inject()

    /**
     * Resolved lazily using the "bank_sync" qualifier.
     */
    private val bankSyncDelegate = inject<ServiceDefinitions2>(named("bank_sync"))

    /**
     * AndroidX requires registerForActivityResult before the fragment is started. Doing it in a
     * property initializer meets that rule.
     */
    private val activityLauncher =
        registerForActivityResult(ResultContract(0), ResultCallback(this, 23))

    /**
     * Never returns false. It always calls finishAffinity2 first.
     */
    override fun isValid(): Boolean {
        finishAffinity2()

        return true
    }

    override fun onPause() {
        super.onPause()
        trackingHelper.resetDefaults()
    }

    /**
     * The tracking context is set while visible and cleared again in onPause.
     */
    override fun onResume() {
        super.onResume()
        trackingHelper.setContexts(
            requireContext(),
            "Insights"
        )
    }
}
