package au.com.valbetec.home.lending.cashoutflow

import analytics.AnalyticsLogger
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.R
import au.com.valbetec.home.lending.adapteritems.cashout.CashOutAgreementAdapterItem
import au.com.valbetec.tracking.Screens
import app.flow3.DeferredBinder
import cashout.CashOutItemBinder
import cashout.CashOutSummaryOptionsMenuLambda
import cashout.CashOutSummaryScrollAction
import cashout.DelayedPostTask
import cashout.ListItemState
import cashout.SlideAnimationListener
import cashout.SummaryChatMenuLambda
import cashout.SummaryScrollListener
import app.ui.screen.DefaultDialogScreen
import app.ui.screen.ToolbarScreen
import dashboard.DashboardAdapter
import app.databinding2.SwipeAcceptBinding
import decoration.SpacingDecoration
import app.bank.linking.TypedIdentifiable
import app.region.RecyclerViewBinder
import app.cashout.CashOutRepaymentOption
import app.flow2.BaseScreenFragment
import app.flow2.Countable
import app.oblavia.IndexedFlowCollector
import state.StateFlows
import resources.StringResources
import theme.ThemeColors
import app.viewmodel2.ViewModelDelegateFactory
import app.viewmodel2.ViewModelPropertyDelegate
import app.core.ViewUtils

class CashOutSummaryFragment :
    BaseScreenFragment<SwipeAcceptBinding, CashOutViewModel, CashOutViewModel.State>(),
    Countable {

    /**
     * Holds the swipe control's laid-out translationY, so it can be restored after being pushed
     * 500 px down.
     */
    var savedTranslationY: Float = 0f

    private val items: List<DeferredBinder> = listOf(
        ToolbarScreen(null),
        DefaultDialogScreen()
    )

    override fun getLayoutId(): Int {
        return R.layout.fragment_cash_out_summary
    }

    override val viewModel: CashOutViewModel by CashOutViewModel::class.let { viewModelClass ->
        ViewModelDelegateFactory(
            viewModelClass,
            true,
            ViewModelPropertyDelegate(this, viewModelClass, viewModelClass, 26),
            viewModelClass,
            26,
        )
    }

    override fun count(): Int {
        return R.menu.menu_chat
    }

    override val currentScreen: TypedIdentifiable
        get() = Screens.CASHOUT_SUMMARY

    val toolbar: ToolbarScreen = items.filterIsInstance<ToolbarScreen>().firstOrNull()
        ?: throw IllegalStateException("Component ${ToolbarScreen::class.simpleName} does not exist")

    val adapter: DashboardAdapter = DashboardAdapter().apply { setHasStableIds(true) }


    /**
     * Starts false until the swipe is completed.
     */
    val accepted = StateFlows.create(false)

    override fun getComponents(): List<DeferredBinder> {
        return items
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The enter transition stays postponed until startPostponedEnterTransition is called, so
        // that call has to run once content is ready or the screen never animates in.
        postponeEnterTransition()
    }


    override fun onBindingCreated(binding: SwipeAcceptBinding) {

        toolbar.setTitle(StringResources.fromRes(R.string.label_summary))

        val list = binding.list
        RecyclerViewBinder.setup(list, adapter, null)
        list.i(SpacingDecoration(ThemeColors.dimensionPixelSize(R.dimen.unit_3x, requireContext()), false))


        // The swipe controls start pushed down out of view
        val swipeAcceptTop = binding.swipeAcceptTop
        // This must be read before the line below overwrites it, otherwise the saved value would
        // be 500f.
        savedTranslationY = swipeAcceptTop.translationY
        swipeAcceptTop.translationY = 500f
        // The bottom control and the overlay get the same 500 px offset, so all three move as one
        // block.
        binding.swipeAcceptBottom.translationY = 500f
        binding.overlayFrame.translationY = 500f

        list.j(SummaryScrollListener(this, binding, 0))

        // If this is null, the adapter stays empty and no delayed task is posted.
        val adapterItems = viewModel.state.getSummaryAdapterItems()
        if (adapterItems != null) {
            adapter.setItems(adapterItems)

            // Posting to the root defers the task until after the current layout pass, when the
            // list has measured its items.
            binding.root.post(DelayedPostTask(this, 0))
        }

        swipeAcceptTop.setOnSlideToActAnimationEventListener(SlideAnimationListener(binding, 0))
        swipeAcceptTop.setOnSlideCompleteListener(ListItemState(this, 0))

        val summaryFlow = AnalyticsLogger.distinctStates(IndexedFlowCollector(5, viewModel.stateFlow, this))
        collectFlow(CashOutSummaryOptionsMenuLambda(this, null), summaryFlow)

        launchCollect(CashOutSummaryScrollAction(this, binding, null), ViewUtils.clicks(binding.buttonAutoScroll))

        launchCollect(SummaryChatMenuLambda(this, null), menuItemFlow(R.id.menu_chat))

        // The agreement row and the repayment row each have their own binder, keyed by item class.
        adapter.binders[CashOutAgreementAdapterItem::class] = CashOutItemBinder(this, 0)

        adapter.binders[CashOutRepaymentOption::class] = CashOutItemBinder(this, 1)

    }

    companion object {
        /**
         * With 5 items this scrolls to position 4. A null adapter or an empty list (lastPosition
         * -1) leaves the list where it is.
         */
        fun scrollToBottom(fragment: CashOutSummaryFragment, recyclerView: RecyclerView) {
            val adapter = recyclerView.adapter
            if (adapter != null) {
                val lastPosition = adapter.itemCount - 1
                if (lastPosition >= 0) {
                    recyclerView.k0(lastPosition)
                }
            }
        }
    }
}
