package au.com.valbetec.home.lending.cashoutflow

import analytics.AnalyticsLogger
import android.os.Bundle
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.valbetec.R
import au.com.valbetec.tracking.Screens
import app.flow3.DeferredBinder
import cashout.CashOutShortSlideAction
import cashout.CashOutSummaryShortScrollAction
import cashout.DelayedPostTask
import cashout.ListItemState
import cashout.ShortChatMenuLambda
import cashout.ShortItemBinder
import cashout.ShortOptionsMenuLambda
import cashout.SlideAnimationListener
import cashout.SummaryScrollListener
import app.ui.screen.DefaultDialogScreen
import app.ui.screen.ToolbarScreen
import dashboard.DashboardAdapter
import app.databinding2.PendingBaseBinding
import decoration.SpacingDecoration
import app.bank.linking.TypedIdentifiable
import app.region.RecyclerViewBinder
import app.cashout.CashOutRepaymentOption
import app.flow2.BaseScreenFragment
import app.flow2.Countable
import app.selrora.ScrollRunnable
import app.oblavia.IndexedFlowCollector
import resources.StringResources
import theme.ThemeColors
import app.viewmodel2.ViewModelDelegateFactory
import app.viewmodel2.ViewModelPropertyDelegate
import app.core.ViewUtils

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

    override fun getLayoutId(): Int {
        return R.layout.fragment_cash_out_summary_short
    }

    override val viewModel: CashOutViewModel by CashOutViewModel::class.let { viewModelClass ->
        ViewModelDelegateFactory(
            viewModelClass,
            true,
            ViewModelPropertyDelegate(this, viewModelClass, viewModelClass, 27),
            viewModelClass,
            27,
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

    override fun getComponents(): List<DeferredBinder> {
        return items
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Postponed until content is ready. The transition stays frozen until
        // startPostponedEnterTransition runs.
        postponeEnterTransition()
    }


    // Once the last item is visible, collapse the scroll hint and bring the swipe controls back up
    fun hideScrollHintAtEnd(binding: PendingBaseBinding) {

        // The cast throws if the list's layout manager is not a LinearLayoutManager.
        val layoutMgr: LinearLayoutManager = binding.list.layoutManager as LinearLayoutManager
        val lastVisible = layoutMgr.R0()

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
                .withEndAction(DelayedPostTask(binding, 2))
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

        toolbar.setTitle(StringResources.fromRes(R.string.label_summary))

        val list = binding.list
        RecyclerViewBinder.setup(list, adapter, null)
        list.i(SpacingDecoration(ThemeColors.dimensionPixelSize(R.dimen.unit_3x, requireContext()), false))


        // The swipe controls start pushed down out of view
        val rootLayout = binding.rootLayout
        // This must be read before being overwritten below, or the restore target would be 500f.
        savedTranslationY = rootLayout.translationY
        rootLayout.translationY = 500f


        list.j(SummaryScrollListener(this, binding, 1))

        // The same CharSequence is passed to the formatter and to the partial click listener, so
        // the clickable range matches the inserted text.
        val termsConditions = StringResources.fromRes(R.string.label_terms_conditions)
        val agreementText = StringResources.formatSpannable(
            StringResources.fromRes(R.string.label_agreement_short),
            arrayOf<CharSequence>(termsConditions),
        )
        val labelSwipeAgreement = binding.labelSwipeAgreement
        labelSwipeAgreement.text = agreementText
        StringResources.setPartialClickListener(labelSwipeAgreement, arrayOf<CharSequence>(termsConditions), false)
        launchCollect(CashOutSummaryShortScrollAction(this, null), ViewUtils.clicks(labelSwipeAgreement))


        val adapterItems = viewModel.state.getSummaryAdapterItems()
        if (adapterItems != null) {
            adapter.setItems(adapterItems)

            // Deferred until after layout so the list has measured the newly set items.
            binding.root.post(DelayedPostTask(this, 1))
        }


        val animationListener = SlideAnimationListener(binding, 1)
        val swipeAcceptOne = binding.swipeAcceptOne
        swipeAcceptOne.setOnSlideToActAnimationEventListener(animationListener)
        swipeAcceptOne.setOnSlideCompleteListener(ListItemState(this, 1))

        val summaryFlow = AnalyticsLogger.distinctStates(IndexedFlowCollector(6, viewModel.stateFlow, this))
        collectFlow(ShortOptionsMenuLambda(this, null), summaryFlow)

        launchCollect(CashOutShortSlideAction(this, binding, null), ViewUtils.clicks(binding.buttonScrollToAgree))

        launchCollect(ShortChatMenuLambda(this, null), menuItemFlow(R.id.menu_chat))

        adapter.binders[CashOutRepaymentOption::class] = ShortItemBinder(this, 0)
        adapter.binders[CashOutRepaymentOption::class] = ShortItemBinder(this, 1)


        // Posted so the scroll runs after the list has laid out its items.
        list.post(ScrollRunnable(2, this, binding))

    }

}
