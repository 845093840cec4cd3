package au.com.valbetec.home.lending.cashoutflow

import analytics.AnalyticsLogger
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.R
import au.com.valbetec.tracking.Screens
import app.flow3.DeferredBinder
import cashout.CashOutRepaymentsChatMenuLambda
import cashout.CashOutRepaymentsCollector
import cashout.CashOutRepaymentsFlowTransformer
import cashout.CashOutRepaymentsItemsCollector
import cashout.CashOutRepaymentsNextLambda
import cashout.CashOutRepaymentsSetEnabledLambda
import app.ui.screen.DefaultDialogScreen
import app.ui.screen.ToolbarScreen
import app.ui.screen.ViewLoadingConfig
import app.lending.dashboard.DashboardLambda
import dashboard.DashboardAdapter
import app.databinding2.CarouselBinding
import decoration.SpacingDecoration
import app.lambda.ComposeLambda
import app.region.RecyclerViewBinder
import app.cashout.CashOutRepaymentOption
import app.flow2.BaseScreenFragment
import app.flow2.Countable
import app.oblavia.IndexedFlowCollector
import resources.StringResources
import theme.ThemeColors
import app.viewmodel2.ViewModelDelegateFactory
import app.viewmodel2.ViewModelPropertyDelegate
import app.core.ViewUtils

/**
 * Repayment choice screen. Options show in a horizontal carousel with a page indicator, and the
 * next button is enabled from state.
 */
class CashOutRepaymentsFragment :
    BaseScreenFragment<CarouselBinding, CashOutViewModel, CashOutViewModel.State>(),
    Countable {

    private val items: List<DeferredBinder> = listOf(
        ToolbarScreen(null),
        ViewLoadingConfig(DashboardLambda.repaymentsContent),
        DefaultDialogScreen(),
    )

    override fun getLayoutId(): Int {
        return R.layout.fragment_cash_out_repayments
    }

    override val viewModel: CashOutViewModel by CashOutViewModel::class.let { viewModelClass ->
        ViewModelDelegateFactory(
            viewModelClass,
            true,
            ViewModelPropertyDelegate(this, viewModelClass, viewModelClass, 25),
            viewModelClass,
            25,
        )
    }

    override fun count(): Int {
        return R.menu.menu_chat
    }

    override val currentScreen get() = Screens.CASHOUT_REPAYMENTS_SELECTION

    /**
     * Construction throws if items has no ToolbarScreen, so removing it from the list breaks
     * creating this fragment.
     */
    val toolbar: ToolbarScreen = items.filterIsInstance<ToolbarScreen>().firstOrNull()
        ?: throw IllegalStateException("Component ${ToolbarScreen::class.simpleName} does not exist")


    /**
     * Stable IDs need a unique item ID per row, or RecyclerView will mismatch views across
     * updates.
     */
    val adapter: DashboardAdapter = DashboardAdapter().apply { setHasStableIds(true) }


    override fun getComponents(): List<DeferredBinder> {
        return items
    }

    override fun onBindingCreated(binding: CarouselBinding) {


        toolbar.setTitle(StringResources.fromRes(R.string.label_choose_repayment))

        val list = binding.list
        // Horizontal and not reversed, so position 0 is the leftmost card.
        RecyclerViewBinder.setup(list, adapter, LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false))
        list.i(SpacingDecoration(ThemeColors.dimensionPixelSize(R.dimen.unit_2x, requireContext()), true))


        androidx.recyclerview.widget.i0_2(1).a(list)
        // The indicator follows the same RecyclerView, so it should be linked after the list's
        // adapter and layout manager are set.
        binding.indicator.setRecyclerView(list)


        val repaymentsFlow = AnalyticsLogger.distinctStates(IndexedFlowCollector(4, viewModel.stateFlow, this))
        collectFlow(CashOutRepaymentsCollector(this, null), repaymentsFlow)

        // Items and the button's enabled state both come from the one state flow, selected by
        // index 0 and 1, and each is collected separately.
        val itemsFlow = AnalyticsLogger.distinctStates(CashOutRepaymentsFlowTransformer(viewModel.stateFlow, 0))
        collectFlow(CashOutRepaymentsItemsCollector(this, null), itemsFlow)

        val enabledFlow = AnalyticsLogger.distinctStates(CashOutRepaymentsFlowTransformer(viewModel.stateFlow, 1))
        collectFlow(CashOutRepaymentsSetEnabledLambda(null, binding), enabledFlow)

        // Binders are keyed by item class, so a later assignment for CashOutRepaymentOption
        // replaces this one.
        adapter.binders[CashOutRepaymentOption::class] = ComposeLambda(21, this, binding)

        launchCollect(CashOutRepaymentsChatMenuLambda(this, null), menuItemFlow(R.id.menu_chat))

        launchCollect(CashOutRepaymentsNextLambda(this, null), ViewUtils.clicks(binding.buttonNext))
    }

}
