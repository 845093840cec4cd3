/*
 * Shows the cash-out summary screen and lets the user accept it with a slide gesture. onCreate
 * writes the amount from the navigation arguments into the view model and launches a refresh job.
 * onBindingCreated then wires the list adapter, moves the slider out of view until the list
 * reaches its end, and starts collectors. Each collector watches one state field through
 * distinctUntilChanged, so it runs only when that field changes. Completing the slide marks the
 * slider done, tracks an agree tap and launches the agree job.
 */
package au.com.valbetec.home.lending.cashoutflow.tra

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import au.com.valbetec.R
import au.com.valbetec.home.lending.adapteritems.cashout.CashOutAgreementAdapterItem
import au.com.valbetec.home.lending.cashoutflow.CashOutViewModel.State
import au.com.valbetec.tracking.Screens
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.data.model.Currency
import au.com.valbetec.tracking.ActionNames

import app.dispatch.SpacingDecoration

import adapters.DashboardAdapter

import cashout.CashOutViewModel
import cashout.ListItemState

import cashout2.CashOutAgreeCollector
import cashout2.CashOutAgreementBinder as AgreementItemClickHandler
import app.cashout.CashOutRepaymentOption as AgreementSummaryAdapterItem
import cashout2.CashOutSummaryDialogCollector
import cashout2.CashOutSummaryRefreshJob
import cashout2.CashOutSummaryScrollCollector
import cashout2.CashOutSummaryStateCollector
import cashout2.CashOutSummaryTRAFragmentArgs
import cashout2.ChatMenuItemClickLambda
import cashout2.OptionsMenuVisibilityLambda
import kotlinx.coroutines.flow.map

import resources.StringResources

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

import app.flow2.BaseScreenFragment
import app.flow2.Countable

import app.databinding2.CashOutSummaryBinding

import app.flow3.DeferredBinder

import views.attachAdapter

import viewevents.clicks

import app.ui.screen.DefaultDialogScreen
import app.ui.screen.ToolbarScreen

import app.bank.linking.TypedIdentifiable
import app.flow2.fragmentViewModel

class CashOutSummaryTRAFragment : BaseScreenFragment<CashOutSummaryBinding, CashOutViewModel, State>(),
    Countable {

    /**
     * Kotlin runs property initializers in declaration order, so this list must stay above
     * summaryComponent, which searches it while the fragment is being constructed.
     */
    val modules: List<DeferredBinder> = listOf(ToolbarScreen(), DefaultDialogScreen())
    override val components get() = modules
    override val layoutId = R.layout.fragment_cash_out_summary_tra

    /** The screen's own cash-out view model (its state holds the amount, the preview and the installments). */
    override val viewModel: CashOutViewModel by fragmentViewModel()

    val menuId: Int = R.menu.menu_chat
    /**
     * count() returns the chat menu's resource id, not a number of items.
     */
    override fun count(): Int = menuId
    override val currentScreen: TypedIdentifiable = Screens.CASHOUT_SUMMARY_TRA

    val args by navArgs<CashOutSummaryTRAFragmentArgs>()

    /**
     * This is resolved eagerly during construction, so removing ToolbarScreen from modules makes
     * creating the fragment throw IllegalStateException.
     */
    val summaryComponent: ToolbarScreen =
        modules.filterIsInstance<ToolbarScreen>().firstOrNull()
            ?: throw IllegalStateException("Component ${ToolbarScreen::class.simpleName} does not exist")

    /**
     * Holds the slider's translation from the layout, taken before it is pushed down, so the
     * scroll listener can bring it back to exactly that offset.
     */
    var savedTranslationY = 0f

    val adapter =
        DashboardAdapter().apply { setHasStableIds(true) }

    val loadingState: MutableStateFlow<Boolean> =
        MutableStateFlow(false)

    /**
     * A null adapter counts as zero items, so an empty list does nothing; with 5 items it scrolls
     * smoothly to position 4.
     */
    fun scrollToLastItem(view: RecyclerView) {
        val adapter = view.adapter
        val itemCount = adapter?.itemCount ?: 0
        if (itemCount - 1 >= 0) view.smoothScrollToPosition(itemCount - 1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The start block: the amount goes into the state, then the repayment info and the summary are loaded.
        viewModel.dispatch { copy(cashOutValue = Currency(args.cashOutValue)) }
        // onCreate runs once per fragment instance, so this refresh is not repeated when only the
        // view is recreated.
        launchInLifecycle { CashOutSummaryRefreshJob(this@CashOutSummaryTRAFragment)() }
    }

    override fun onBindingCreated(binding: CashOutSummaryBinding) {
        summaryComponent.setTitle(StringResources.fromStringRes(R.string.label_summary))

        // The auto-scroll button starts hidden; its clicks are still collected further down for
        // whenever it is shown.
        binding.buttonAutoScroll.visibility = View.GONE

        binding.list.attachAdapter(adapter, null)
        val spacing = resources.getDimensionPixelSize(R.dimen.unit_3x)
        binding.list.addItemDecoration(SpacingDecoration(spacing, false))

        // The slider and both popups start off-screen below the list
        binding.apply {
            // This must be read before the assignments below; otherwise 500 would be saved and the
            // slider would never return to its layout position.
            savedTranslationY = swipeToAccept.translationY
            swipeToAccept.translationY = 500f
            slideToActShadow.translationY = 500f
            swipeContainer.translationY = 500f
        }

        // The slider comes up once the list is scrolled to its end (the merged scroll listener's kind 2, held here).
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // canScrollVertically(1) is false once the list cannot move further down. RecyclerView
            // also calls onScrolled with 0,0 after layout, so a list short enough to fit on screen
            // shows the slider at once. Only swipeToAccept is restored here.
            override fun onScrolled(list: RecyclerView, dx: Int, dy: Int) {
                if (!list.canScrollVertically(1)) binding.swipeToAccept.translationY = savedTranslationY
            }
        })

        // The collector receives only changes of doneWithTraSummeryLoading, not every state
        // emission.
        collectInLifecycle(
            CashOutSummaryStateCollector(binding, this)::invoke,
            viewModel.stateFlow().map { it.doneWithTraSummeryLoading }.distinctUntilChanged()
        )

        binding.swipeToAccept.setOnSlideCompleteListener(ListItemState(this, 2))

        // The generic error flag (the first commit's FlowTransformer kind 16, the state's showGenericErrorDialog).
        collectInLifecycle(
            CashOutSummaryDialogCollector(this)::invoke,
            viewModel.stateFlow().map { it.showGenericErrorDialog }.distinctUntilChanged()
        )

        // Each click builds a new CashOutSummaryScrollCollector over the current binding and runs
        // it.
        collectEvents({ _: Unit -> CashOutSummaryScrollCollector(binding, this)() }, binding.buttonAutoScroll.clicks())

        launchCollect(OptionsMenuVisibilityLambda(this, null), viewModel.stateFlow().map { it.shouldShowChatMenu }.distinctUntilChanged())

        collectEvents(ChatMenuItemClickLambda(this, null), menuItemClicks(R.id.menu_chat))

        // Both item types share the same handler class; only the second argument (0 or 1) differs
        // between them.
        adapter.register<CashOutAgreementAdapterItem>(AgreementItemClickHandler(this, 0))

        adapter.register<AgreementSummaryAdapterItem>(AgreementItemClickHandler(this, 1))
    }

    /** The end of the accept slide (kind 2 of the slide's listener): the AGREE tap is tracked and the cash-out submitted. */
    fun onSlideComplete() {
        // The slider is marked complete before tracking and submission, and the agree job is tied
        // to the fragment's lifecycle.
        binding.swipeToAccept.isCompleted = true
        trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.AGREE)))
        launchInLifecycle { CashOutAgreeCollector(this@CashOutSummaryTRAFragment)() }
    }
}
