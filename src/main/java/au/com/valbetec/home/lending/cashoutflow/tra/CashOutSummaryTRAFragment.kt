package au.com.valbetec.home.lending.cashoutflow.tra

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import au.com.valbetec.R
import au.com.valbetec.home.lending.adapteritems.cashout.CashOutAgreementAdapterItem
import au.com.valbetec.home.lending.cashoutflow.CashOutViewModel.State
import au.com.valbetec.tracking.Screens

import app.cashout.AgreementSummaryAdapterItem

import ae.SpacingDecoration

import ca.DashboardAdapter

import cashout.CashOutViewModel
import cashout.FlowTransformer
import cashout.SlideAnimationListener
import cashout.SlideCompleteListener
import cashout.SummaryScrollListener

import cashout2.AgreementItemClickHandler
import cashout2.AutoScrollClickCollector
import cashout2.CashOutSummaryProductCollector
import cashout2.CashOutSummaryScrollCollector
import cashout2.CashOutSummaryStartBlock
import cashout2.CashOutSummaryStateCollector
import cashout2.CashOutSummaryTRAFragmentArgs
import cashout2.ChatMenuItemClickLambda

import gk.textResource

import hk.resValue

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

import app.flow2.BaseScreenFragment
import app.flow2.Countable

import app.databinding2.CashOutSummaryBinding

import app.flow3.DeferredBinder

import app.region.attach

import app.core.clicks

import app.ui.screen.DefaultDialogScreen
import app.ui.screen.ToolbarScreen

import app.oblavia.FragmentFlowTransformer

import app.bank.linking.TypedIdentifiable

import app.viewmodel2.ViewModelDelegateFactory
import app.viewmodel2.ViewModelPropertyDelegate

class CashOutSummaryTRAFragment : BaseScreenFragment<CashOutSummaryBinding, CashOutViewModel, State>(),
    Countable {

    override val modules: List<DeferredBinder> = listOf(ToolbarScreen(), DefaultDialogScreen())
    override val layoutId = R.layout.fragment_cash_out_summary_tra

    override val viewModel: CashOutViewModel by ViewModelPropertyDelegate(
        CashOutViewModel::class,
        false,
        ViewModelDelegateFactory(CashOutViewModel::class, this, CashOutViewModel::class, 28),
        CashOutViewModel::class,
        28
    )

    override val menuId: Int = R.menu.menu_chat
    override val currentScreen: TypedIdentifiable = Screens.CASHOUT_SUMMARY_TRA

    val args by navArgs<CashOutSummaryTRAFragmentArgs>()

    /**
     * Property initialisers run in order, so modules must stay above this line; construction
     * throws IllegalStateException if modules holds no ToolbarScreen.
     */
    val summaryComponent: ToolbarScreen =
        modules.filterIsInstance<ToolbarScreen>().firstOrNull()
            ?: throw IllegalStateException("Component ${ToolbarScreen::class.simpleName} does not exist")

    var savedTranslationY = 0f

    /**
     * Stable ids are set here, before the adapter is attached, because RecyclerView refuses to
     * change this once the adapter has registered observers.
     */
    val adapter =
        DashboardAdapter().apply { setHasStableIds(true) }

    val loadingState: MutableStateFlow<Boolean> =
        MutableStateFlow(false)

    /**
     * The last position is itemCount - 1, so five items give position 4; with no adapter or no
     * items the result is negative and nothing is done.
     */
    fun scrollToLastItem(view: RecyclerView) {
        val adapter = view.adapter
        val itemCount = adapter?.itemCount ?: 0
        if (itemCount - 1 >= 0) view.k0(itemCount - 1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        launchInLifecycle(CashOutSummaryStartBlock(this, null))
    }

    override fun onBindingCreated(binding: CashOutSummaryBinding) {
        summaryComponent.setTitle(textResource(R.string.label_summary))

        binding.buttonAutoScroll.visibility = View.GONE

        binding.list.attach(adapter, null)
        val spacing = R.dimen.unit_3x.resValue(requireContext())
        binding.list.i(SpacingDecoration(spacing, false))

        // The slider and both popups start off-screen below the list
        binding.apply {
            // The resting position must be read before the 500f offset is applied, or the saved
            // value would be 500 instead of the layout's own.
            savedTranslationY = swipeToAccept.translationY
            swipeToAccept.translationY = 500f
            popupA.translationY = 500f
            popupB.translationY = 500f
        }

        binding.list.j(SummaryScrollListener(this, binding, 2))

        // distinctUntilChanged lets the collector run only when the mapped state value differs
        // from the last one.
        collectInLifecycle(
            CashOutSummaryStateCollector(binding, this, null),
            FlowTransformer(viewModel.viewState(), 15).distinctUntilChanged()
        )

        binding.swipeToAccept.setOnSlideToActAnimationEventListener(SlideAnimationListener(binding, 2))
        binding.swipeToAccept.setOnSlideCompleteListener(SlideCompleteListener(this, 2))

        collectInLifecycle(
            CashOutSummaryScrollCollector(this, null),
            FragmentFlowTransformer(7, viewModel.viewState(), this).distinctUntilChanged()
        )

        collectInLifecycle(
            CashOutSummaryProductCollector(this, null),
            FlowTransformer(viewModel.viewState(), 16).distinctUntilChanged()
        )

        collectEvents(AutoScrollClickCollector(binding, this, null), binding.buttonAutoScroll.clicks())

        collectEvents(ChatMenuItemClickLambda(this, null), menuItemClicks(R.id.menu_chat))

        adapter.register<CashOutAgreementAdapterItem>(AgreementItemClickHandler(this, 0))

        adapter.register<AgreementSummaryAdapterItem>(AgreementItemClickHandler(this, 1))
    }
}
