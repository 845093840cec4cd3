package au.com.valbetec.home.lending.cashoutflow

import cashout.ShortChatMenuLambda
import cashout.CashOutItemBinder2 as ShortItemBinder
import app.cashout.CashOutRepaymentOption
import cashout.ShortOptionsMenuLambda
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import android.os.Bundle
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.valbetec.R
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.tracking.ActionNames
import au.com.valbetec.tracking.Screens
import app.flow3.DeferredBinder
import cashout.CashOutViewModel
import cashout.ListItemState
import cashout.CashOutSummaryShortScrollAction
import cashout.openTermsCoroutine
import viewevents.clicks
import cashout.ShortSummaryInitLambda
import app.ui.screen.DefaultDialogScreen
import app.ui.screen.ToolbarScreen
import adapters.DashboardAdapter
import app.databinding2.PendingBaseBinding
import app.databinding2.DetailsCardBinding
import app.bank.linking.TypedIdentifiable
import app.flow2.BaseScreenFragment
import app.flow2.Countable
import resources.StringResources

class CashOutSummaryShortFragment :
    BaseScreenFragment<PendingBaseBinding, CashOutViewModel, CashOutViewModel.State>(),
    Countable {

    /**
     * Laid-out translationY of rootLayout, captured before the 500 px offset and restored by
     * hideScrollHintAtEnd.
     */
    var savedTranslationY: Float = 0f

    private val items: List<DeferredBinder> = listOf(
        ToolbarScreen(null),
        DefaultDialogScreen()
    )

    override val layoutId: Int = R.layout.fragment_cash_out_summary_short

    /** The cash-out container's view model (the parent of this graph's screens). */
    override val viewModel: CashOutViewModel by lazy { (requireParentFragment().requireParentFragment() as CashOutContainerFragment).viewModel }

    override fun count(): Int {
        return R.menu.menu_chat
    }

    override val currentScreen: TypedIdentifiable
        get() = Screens.CASHOUT_SUMMARY

    val toolbar: ToolbarScreen = items.filterIsInstance<ToolbarScreen>().firstOrNull()
        ?: throw IllegalStateException("Component ${ToolbarScreen::class.simpleName} does not exist")

    val adapter: DashboardAdapter = DashboardAdapter().apply { setHasStableIds(true) }

    override val components: List<DeferredBinder>
        get() = items

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Postponed until content is ready. The transition stays frozen until
        // startPostponedEnterTransition runs.
        postponeEnterTransition()
    }


    // Once the last item is visible, collapse the scroll hint and bring the swipe controls back up
    fun hideScrollHintAtEnd(binding: PendingBaseBinding) {

        // The cast throws if the list's layout manager is not a LinearLayoutManager.
        val layoutMgr: LinearLayoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        val lastVisible = layoutMgr.findLastVisibleItemPosition()

        // Only the very last adapter position counts. With 6 items, position 5 must be visible.
        if (lastVisible == adapter.itemCount - 1) {

            // One interpolator is shared by both animations so they ease identically. A factor of
            // 1.5 slows the ending more than the default 1.0.
            val deceleratingInterpolator = DecelerateInterpolator(1.5f)

            // The hint shrinks to zero on both axes. The end action runs only after the scale
            // animation finishes.
            binding.frame.animate()
                .scaleY(0f)
                .scaleX(0f)
                .setInterpolator(deceleratingInterpolator)
                .withEndAction { binding.frame.visibility = android.view.View.GONE }
                .start()

            // Animates back to the saved offset, undoing the 500 px push applied in
            // onBindingCreated.
            binding.rootLayout.animate()
                .translationY(savedTranslationY)
                .setInterpolator(deceleratingInterpolator)
                .start()

        }

    }



    override fun onBindingCreated(binding: PendingBaseBinding) {

        toolbar.setTitle(StringResources.fromStringRes(R.string.label_summary))

        val list = binding.recyclerView
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter

        // The agreement line names the terms; a tap on it opens them (openTermsCoroutine, the lambda
        // that holds only the screen). The scroll-to-agree button scrolls the summary to its end
        // (CashOutSummaryShortScrollAction holds the screen and its binding, as CashOutShortSlideAction
        // did); the swipe controls' slide-in on scrolling is a merged class not in the build yet.
        binding.messageText.text = StringResources.formatText(
            R.string.label_agreement_short, StringResources.fromStringRes(R.string.label_terms_conditions))
        launchCollect({ _: Unit -> openTermsCoroutine(this) }, binding.messageText.clicks())
        launchCollect({ _: Unit -> CashOutSummaryShortScrollAction(this, binding)() }, binding.actionButton.clicks())

        val adapterItems = viewModel.state.summaryAdapterItems
        if (adapterItems != null) {
            adapter.setItems(adapterItems)

            // Deferred until after layout so the list has measured the newly set items.
            binding.root.post { startPostponedEnterTransition() }
        }

        binding.swipeAcceptOne.setOnSlideCompleteListener(ListItemState(this, 1))

        launchCollect(ShortOptionsMenuLambda(this, null), viewModel.stateFlow().map { it.shouldShowChatMenu }.distinctUntilChanged())
        launchCollect(ShortChatMenuLambda(this, null), menuItemFlow(R.id.menu_chat))

        // The card's binders (ShortItemBinder is cashout.CashOutItemBinder2): its rows' info icons (0) and its fee icon (1).
        adapter.binders[CashOutRepaymentOption::class] = { itemBinding, item ->
            ShortItemBinder(this, 0)(itemBinding as DetailsCardBinding, item as CashOutRepaymentOption)
            ShortItemBinder(this, 1)(itemBinding, item)
        }
    }

    /** The end of the accept slide (kind 1 of the accept animation's listener, held here): the AGREE tap, then agree. */
    fun onSlideComplete() {
        binding.swipeAcceptOne.isCompleted = true
        trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.AGREE)))
        launchInScope(ShortSummaryInitLambda(this, null))
    }

}
