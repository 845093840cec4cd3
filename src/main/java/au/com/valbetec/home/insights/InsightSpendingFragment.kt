/*
 * Runs the insights spending dashboard, a pull-to-refresh list built on one DashboardAdapter.
 * Binding creation starts SpendingLaunchAction and may offer a notification dialog. It then
 * decorates the list, feeds every view-model state to InsightSpendingStateMapper, turns refresh
 * gestures into SpendingRefreshAction runs, and registers a click binder per row type. Tracking
 * context is set on resume and reset on pause, as on the landing screen.
 */
package au.com.valbetec.home.insights

import app.push2.MoEngageManager
import android.Manifest
import androidx.activity.result.contract.ActivityResultContracts
import app.auth.session.PlayerControls
import app.insights.DialogActionHandler
import au.com.valbetec.R
import extensions.shouldOfferNotificationPrompt
import au.com.melnorel.flutterutils.IFlutterUtils
import au.com.valbetec.home.HomeContainerViewModel
import au.com.valbetec.home.HomeViewModel
import au.com.valbetec.home.insights.adapteritems.InsightAdapterItem
import au.com.valbetec.home.notifications.AppNotificationAdapterItem
import au.com.valbetec.tracking.Screens
import adapters.DashboardAdapter
import app.theme.dimenPx
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import app.flow2.BaseScreenFragment
import app.flow2.Validatable
import app.databinding2.RefreshListBinding
import views.attachAdapter
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import app.ui.screen.DefaultDialogScreen
import app.flow2.activityViewModel
import app.insights.BannerTapListener
import app.insights.InsightItemClickBinder
import app.insights.InsightItemDecoration
import app.insights.InsightSpendingStateMapper
import app.insights.InsightViewModel
import app.insights.SpendingLaunchAction
import app.insights.SpendingRefreshAction
import app.navigation2.finishAffinity2

class InsightSpendingFragment : BaseScreenFragment<RefreshListBinding, InsightViewModel, InsightViewModel.State>(), Validatable {

    override val viewModel: InsightViewModel by viewModelLazy(R.id.nav_home)

    @JvmField
    val homeViewModelDelegate: Lazy<HomeContainerViewModel> = activityViewModel<HomeViewModel>()
    override val components = listOf(DefaultDialogScreen())

    override val layoutId = R.layout.fragment_insight
    override val screen: Screens = Screens.INSIGHT_SPENDING

    override fun onBindingCreated(binding: RefreshListBinding) {
        super.onBindingCreated(binding)
        // This one adapter instance is shared by the decoration, the state mapper and the row
        // registrations, so all of them act on the same items.
        val adapter = DashboardAdapter()

        launchInScope(SpendingLaunchAction(this, null))
        // Android 13+: offer the notification dialog while notifications are off
        if (shouldOfferNotificationPrompt(requireContext(), toolbar)) {
            // The dialog goes through childFragmentManager, so it belongs to this fragment. Its
            // events are collected by DialogActionHandler.
            collectFlowWithHandler(DialogActionHandler(this, null), showNotificationPrompt(childFragmentManager))
        }

        binding.root.run {
            // Both dimensions are resolved to pixels from the root view's context. For example,
            // gap comes from unit_2x and the side padding from unit_3x.
            val gap = dimenPx(R.dimen.unit_2x, context)
            val horPadding = dimenPx(R.dimen.unit_3x, context)
            binding.recyclerView.apply {
                attachAdapter(adapter, null)
                // Added once per binding creation, not on every state as in
                // CompareSaveListFragment, so decorations do not pile up.
                addItemDecoration(InsightItemDecoration(adapter, gap, horPadding, this@InsightSpendingFragment))
            }
            // Each view state updates both the list and the binding.
            collectFlowWithHandler(InsightSpendingStateMapper(binding, adapter, this@InsightSpendingFragment), viewModel.stateFlow())

            // Each swipe-to-refresh emits Unit. awaitClose keeps the callbackFlow open until
            // collection is cancelled; without it, callbackFlow throws as soon as the block
            // returns.
            collectFlowLambda(SpendingRefreshAction(this@InsightSpendingFragment, null),
                callbackFlow { binding.refreshLayout.setOnRefreshListener { trySend(Unit) }; awaitClose() })

            // Binders are keyed by item class, so each row type has one binder. The second
            // argument differs per type, from 1 to 5, with Transaction given 0.
            adapter.register<InsightAdapterItem.CompareSave>(InsightItemClickBinder(this@InsightSpendingFragment, 1))
            adapter.register<InsightAdapterItem.ChristmasBanner>(InsightItemClickBinder(this@InsightSpendingFragment, 2))
            adapter.register<InsightAdapterItem.PromotionItem>(InsightItemClickBinder(this@InsightSpendingFragment, 3))
            adapter.register<InsightAdapterItem.Header>(InsightItemClickBinder(this@InsightSpendingFragment, 4))
            adapter.register<InsightAdapterItem.Category>(InsightItemClickBinder(this@InsightSpendingFragment, 5))
            adapter.register<InsightAdapterItem.Transaction>(InsightItemClickBinder(this@InsightSpendingFragment, 0))
            // Notification rows are wired with handler rather than register, using
            // BannerTapListener.
            adapter.handler<AppNotificationAdapterItem>(BannerTapListener(this@InsightSpendingFragment))

        }
    }

    /**
     * The banner rows' offsets, read on first use.
     */
    val lazyCoordinator by lazy { resources.getDimension(R.dimen.unit_2x) }

    @JvmField
    val bankSyncDelegate = inject<IFlutterUtils>(named("bank_sync"))

    /**
     * Read by the permission check during onBindingCreated. Lazy injection resolves it there.
     */
    val toolbar: PlayerControls by inject()

    @JvmField
    val activityLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    override fun isValid(): Boolean {
        // Always returns true, after finishAffinity2 runs, whereas the landing screen calls
        // finishAffinity.
        finishAffinity2()

        return true
    }

    private val trackingHelper: MoEngageManager by inject()

    override fun onPause() {
        super.onPause()
        // Clears the "Insights" context set in onResume, so it only applies while this screen is
        // resumed.
        trackingHelper.resetDefaults()
    }

    override fun onResume() {
        super.onResume()
        trackingHelper.setContexts(
            requireContext(),
            "Insights"
        )
    }

}
