/*
 * Runs the promotions list screen. Once the binding exists, it starts a promotion collector,
 * attaches one long-lived adapter to the recycler and feeds every view model state into
 * PromotionStateObserver. A fragment result posted under the promotion request key sets a
 * pending-refresh flag. The declared components set the toolbar title and tie the enter-code
 * button to loading.
 */
package au.com.valbetec.home.profile.promotion.list

import adapters.DashboardAdapter
import android.os.Bundle
import androidx.fragment.app.setFragmentResultListener
import app.bank.linking.TypedIdentifiable
import au.com.valbetec.R
import au.com.valbetec.tracking.Screens
import app.databinding2.PromotionListBinding
import app.flow2.BaseScreenFragment
import app.flow2.fragmentViewModel
import app.flow3.DeferredBinder
import app.flow3.ViewTargetBinder
import app.insights.flow.PromotionFlowCollector
import app.insights.flow.PromotionStateObserver
import app.insights.flow.PromotionsState
import app.insights.flow.PromotionsViewModel
import app.ui.screen.ToolbarScreen
import resources.StringResources
import views.attachAdapter

class PromotionListFragment :
    BaseScreenFragment<PromotionListBinding, PromotionsViewModel, PromotionsState>() {

    override val layoutId = R.layout.fragment_promotion_list

    override val viewModel by fragmentViewModel<PromotionsViewModel>()

    override val currentScreen: TypedIdentifiable = Screens.PROMOTIONS_LIST

    // While the promotions load, the enter-code button waits (it is the affected view).
    override val components: List<DeferredBinder> = listOf(
        ViewTargetBinder(
            { },
            affectedViewId = listOf(R.id.button_enter_promo_code),
        ),
        ToolbarScreen(
            initialTitle = StringResources.text(R.string.title_promotions),
        )
    )

    /**
     * Kept as a field, so each new binding's recycler gets this same adapter instance.
     */
    val activePromosAdapter = DashboardAdapter()
    var isRefreshPending = false

    override fun onBindingCreated(binding: PromotionListBinding) {
        super.onBindingCreated(binding)
        launchInScope { PromotionFlowCollector(this@PromotionListFragment).collect() }
        binding.recyclerActivePromos.attachAdapter(activePromosAdapter, null)
        launchCollect(PromotionStateObserver(binding, this)::observe, viewModel.stateFlow())
        // Under androidx fragment-result rules, a result sent with this key by another fragment
        // reaches handleResult once, while this fragment is at least started.
        setFragmentResultListener("promotion_request_key", this::handleResult)
    }

    /**
     * Neither the key nor the bundle contents are read, so any result sets the flag to true.
     */
    private fun handleResult(
        @Suppress("UNUSED_PARAMETER") requestKey: String,
        result: Bundle
    ): Unit = result.run {
        isRefreshPending = true
    }

}
