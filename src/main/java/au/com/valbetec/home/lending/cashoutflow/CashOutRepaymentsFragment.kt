package au.com.valbetec.home.lending.cashoutflow

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.R
import au.com.valbetec.home.lending.adapteritems.cashout.CashOutAmount
import au.com.valbetec.tracking.Screens
import app.flow3.DeferredBinder
import app.ui.screen.DefaultDialogScreen
import app.ui.screen.ToolbarScreen
import adapters.DashboardAdapter
import app.databinding2.CarouselBinding
import app.cashout.CashOutRepaymentOption
import app.flow2.BaseScreenFragment
import app.flow2.Countable
import app.core.ViewUtils
import cashout.CashOutViewModel
import cashout.RepaymentsChatMenuLambda
import cashout.RepaymentsNextLambda
import cashout.SetEnabledLambda
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import resources.StringResources

/**
 * Repayment choice screen. Options show in a horizontal carousel with a page indicator, and the
 * next button is enabled from state.
 */
class CashOutRepaymentsFragment :
    BaseScreenFragment<CarouselBinding, CashOutViewModel, CashOutViewModel.State>(),
    Countable {

    private val items: List<DeferredBinder> = listOf(
        ToolbarScreen(null),
        DefaultDialogScreen(),
    )

    override val layoutId: Int = R.layout.fragment_cash_out_repayments

    /** The cash-out container's view model (the parent of this graph's screens). */
    override val viewModel: CashOutViewModel by lazy { (requireParentFragment().requireParentFragment() as CashOutContainerFragment).viewModel }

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


    override val components: List<DeferredBinder>
        get() = items

    override fun onBindingCreated(binding: CarouselBinding) {


        toolbar.setTitle(StringResources.fromStringRes(R.string.label_choose_repayment))

        val list = binding.list
        // Horizontal and not reversed, so position 0 is the leftmost card.
        list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        list.adapter = adapter

        PagerSnapHelper().attachToRecyclerView(list)
        // The indicator follows the same RecyclerView, so it should be linked after the list's
        // adapter and layout manager are set.
        binding.indicator.setRecyclerView(list)


        // The chosen option's summary, once previewed, opens the summary screen: the short one when the
        // preview was built short (the Test_UseShortCashoutSummary flag, as buildCashOutPreview reads it),
        // on each preview built, one equal to the last too.
        val summaryFlow = viewModel.summariesBuilt
        collectFlow({ items: List<Any> ->
            findNavController().navigate(if (items.any { it is CashOutAmount }) R.id.fragment_cash_out_summary_short else R.id.fragment_cash_out_summary)
        }, summaryFlow)

        // Items and the button's enabled state both come from the one state flow (StateFlowEmitter's
        // kinds 0 and 1), and each is collected separately.
        val itemsFlow = viewModel.stateFlow().map { it.repaymentAdapterItems }.distinctUntilChanged()
        collectFlow({ items: List<CashOutRepaymentOption>? -> adapter.setItems(items.orEmpty()) }, itemsFlow)

        val enabledFlow = viewModel.stateFlow().map { it.selectedInstallments != null }.distinctUntilChanged()
        launchCollect(SetEnabledLambda(null, binding), enabledFlow)

        // The chat menu shows while the state allows it (shouldShowChatMenu, as IndexedFlowCollector 4 reads it).
        launchCollect({ show: Boolean -> setHasOptionsMenu(show) }, viewModel.stateFlow().map { it.shouldShowChatMenu }.distinctUntilChanged())
        launchCollect(RepaymentsChatMenuLambda(this, null), menuItemFlow(R.id.menu_chat))

        // A tap on an option's card selects its installments (the merged binder's kind 21).
        adapter.binders[CashOutRepaymentOption::class] = { itemBinding, item ->
            val option = item as CashOutRepaymentOption
            (itemBinding as androidx.databinding.ViewDataBinding).root.setOnClickListener {
                viewModel.dispatch {
                    copy(selectedInstallments = option.installments,
                        repaymentAdapterItems = viewModel.buildRepaymentItems(repaymentOptions.orEmpty(), option.installments))
                }
            }
        }

        // Next: the event, then the preview of the chosen option.
        launchCollect(RepaymentsNextLambda(this, null), ViewUtils.clicks(binding.buttonNext))
    }

}
