/*
 * Shows the cash-out summary as a vertical list read from the shared CashOutViewModel's
 * summaryAdapterItems, under a toolbar, with a swipe slider for acceptance. onCreate postpones the
 * enter transition, and onBindingCreated starts it again only after it has set the items.
 * onBindingCreated also wires the slider's completion, the binders for two item classes and the
 * chat-menu flag. onSlideComplete marks the slider done, tracks the agree tap and then launches
 * the agree step.
 */
package au.com.valbetec.home.lending.cashoutflow

import cashout.CashOutSummaryScrollAction
import viewevents.clicks
import cashout.SummaryOptionsMenuLambda
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.R
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.tracking.ActionNames
import au.com.valbetec.tracking.Screens
import app.flow3.DeferredBinder
import cashout.CashOutViewModel
import cashout.CashOutItemBinder
import app.cashout.CashOutRepaymentOption
import au.com.valbetec.home.lending.adapteritems.cashout.CashOutAgreementAdapterItem
import cashout.ListItemState
import cashout.SummaryInitLambda
import app.ui.screen.DefaultDialogScreen
import app.ui.screen.ToolbarScreen
import adapters.DashboardAdapter
import app.databinding2.SwipeAcceptBinding
import app.bank.linking.TypedIdentifiable
import app.flow2.BaseScreenFragment
import app.flow2.Countable
import kotlinx.coroutines.flow.MutableStateFlow
import resources.StringResources

class CashOutSummaryFragment :
    BaseScreenFragment<SwipeAcceptBinding, CashOutViewModel, CashOutViewModel.State>(),
    Countable {

    var savedTranslationY: Float = 0f

    private val items: List<DeferredBinder> = listOf(
        ToolbarScreen(null),
        DefaultDialogScreen()
    )

    override val layoutId: Int = R.layout.fragment_cash_out_summary

    /** The cash-out container's view model (the parent of this graph's screens). */
    override val viewModel: CashOutViewModel by lazy { (requireParentFragment().requireParentFragment() as CashOutContainerFragment).viewModel }

    override fun count(): Int {
        return R.menu.menu_chat
    }

    override val currentScreen: TypedIdentifiable
        get() = Screens.CASHOUT_SUMMARY

    /**
     * Resolved at construction and throws IllegalStateException if items holds no ToolbarScreen;
     * the list above includes one.
     */
    val toolbar: ToolbarScreen = items.filterIsInstance<ToolbarScreen>().firstOrNull()
        ?: throw IllegalStateException("Component ${ToolbarScreen::class.simpleName} does not exist")

    /**
     * Stable ids must be set before the adapter is attached to a RecyclerView, which
     * setHasStableIds enforces by throwing once observers exist.
     */
    val adapter: DashboardAdapter = DashboardAdapter().apply { setHasStableIds(true) }


    val accepted = MutableStateFlow(false)

    override val components: List<DeferredBinder>
        get() = items

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The transition is resumed only in onBindingCreated when summary items exist; if
        // summaryAdapterItems is null, it is not started here.
        postponeEnterTransition()
    }


    override fun onBindingCreated(binding: SwipeAcceptBinding) {

        toolbar.setTitle(StringResources.fromStringRes(R.string.label_summary))

        val list = binding.recyclerView
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter

        val swipeAcceptTop = binding.swipeAcceptTop

        // The state is read once rather than collected, so later changes to the summary items do
        // not reach this list.
        val adapterItems = viewModel.state.summaryAdapterItems
        if (adapterItems != null) {
            adapter.setItems(adapterItems)

            // Posting lets the newly set items reach the view before the postponed transition
            // starts.
            binding.root.post { startPostponedEnterTransition() }
        }

        // ListItemState(this, 0) receives the slider's completion; the short summary screen passes
        // 1 instead.
        swipeAcceptTop.setOnSlideCompleteListener(ListItemState(this, 0))

        // The adapter looks up binders by item class, so each class here gets its own binder: kind
        // 0 for the agreement row and kind 1 for the repayment option.
        adapter.binders[CashOutAgreementAdapterItem::class] = CashOutItemBinder(this, 0)

        adapter.binders[CashOutRepaymentOption::class] = CashOutItemBinder(this, 1)

        // distinctUntilChanged makes the lambda run only when shouldShowChatMenu actually flips.
        launchCollect(SummaryOptionsMenuLambda(this, null), viewModel.stateFlow().map { it.shouldShowChatMenu }.distinctUntilChanged())

        // The auto-scroll button (the binding's base names button_auto_scroll backButton).
        launchCollect({ _: Unit -> CashOutSummaryScrollAction(this, binding)() }, binding.backButton.clicks())
    }

    /**
     * The end of the accept slide (the type-0 branch of the accept animation's listener,
     * app.ui.animation.ViewAnimatorListener, held here): the slider is completed, the AGREE tap
     * tracked, then the agree step runs.
     */
    fun onSlideComplete() {
        // The slider is marked complete first, then the AGREE tap is tracked, and only then is the
        // agree step launched.
        binding.swipeAcceptTop.isCompleted = true
        trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.AGREE)))
        launchInScope(SummaryInitLambda(this, null))
    }

    companion object {
        fun scrollToBottom(fragment: CashOutSummaryFragment, recyclerView: RecyclerView) {
            val adapter = recyclerView.adapter
            if (adapter != null) {
                // For example, with 5 items the list scrolls to position 4; an empty adapter gives
                // -1 and nothing scrolls, and a null adapter is skipped.
                val lastPosition = adapter.itemCount - 1
                if (lastPosition >= 0) {
                    recyclerView.smoothScrollToPosition(lastPosition)
                }
            }
        }
    }
}
