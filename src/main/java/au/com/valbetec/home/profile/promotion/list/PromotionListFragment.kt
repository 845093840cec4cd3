package au.com.valbetec.home.profile.promotion.list

import adapter.DashboardAdapter
import analytics.ScreenIdentifier
import android.os.Bundle
import androidx.fragment.app.setFragmentResultListener
import au.com.valbetec.R
import au.com.valbetec.tracking.Screens
import app.flow2.BaseScreenFragment
import app.flow3.ViewTargetBinder
import databinding.PromotionListBinding
import recycler.bindRecyclerView
import app.profile.delete.ViewStateReducer
import app.ui.screen.ToolbarScreen
import text.string
import viewmodel.viewModels

class PromotionListFragment :
    BaseScreenFragment<PromotionListBinding, PromotionListViewModel, PromotionsState>() {

    override val layoutId = R.layout.fragment_promotion_list

    override val viewModel by viewModels<PromotionListViewModel>()

    override val current: ScreenIdentifier = Screens.PROMOTIONS_LIST

    override val items = listOf(
        ViewTargetBinder(
            ViewStateReducer.promoLoadingTransformer,
            listOf(R.id.button_enter_promo_code),
        ),
        ToolbarScreen(
            title = R.string.title_promotions.string
        )
    )

    private val activePromosAdapter = DashboardAdapter()
    /**
     * Only handleResult sets this, always to true. Nothing in this class resets it.
     */
    var isRefreshPending = false

    override fun onBindingCreated(binding: PromotionListBinding) {
        super.onBindingCreated(binding)
        launchInScope(PromotionFlowCollector(this))
        binding.recyclerActivePromos.bindRecyclerView(
            adapter = activePromosAdapter,
        )
        viewModel.observeState().collectFlowWithHandler(
            PromotionStateObserver(binding, this)
        )
        // Any result under this key only marks a refresh as pending. The request key and the
        // bundle's contents are never read.
        setFragmentResultListener("promotion_request_key", this::handleResult)
    }

    private fun handleResult(
        @Suppress("UNUSED_PARAMETER") requestKey: String,
        result: Bundle
    ): Unit = result.run {
        // The bundle is ignored. A result with no extras still flags a refresh.
        isRefreshPending = true
    }

}
