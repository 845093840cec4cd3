package au.com.valbetec.home.profile.promotion.enter

import au.com.valbetec.R
import au.com.valbetec.tracking.Screens
import app.databinding2.AbstractTextInputBinding
import common.ITrackedScreen
import delegates.viewModelDelegate
import flows.stateChanges
import app.flow2.BaseScreenFragment
import kotlinx.coroutines.flow.map
import listitems.DashboardAdapter
import listview.bindAdapter
import app.profile.delete.ViewStateReducer
import app.flow4.PromoErrorDialog
import app.flow4.PromoResultPublisher
import app.flow4.PromoStateRenderer
import app.flow3.DeferredBinder
import app.ui.screen.DefaultDialogScreen
import app.ui.screen.ToolbarScreen
import app.ui.screen.ViewLoadingConfig
import uitext.resourceText

class EnterPromoCodeFragment : BaseScreenFragment<AbstractTextInputBinding,
        EnterPromoViewModel, EnterPromoViewModel.State>() {

    override val viewModel: EnterPromoViewModel by viewModelDelegate()

    override val layoutId = R.layout.fragment_enter_promo_code
    override val currentScreen: ITrackedScreen = Screens.PROMOTIONS_ADD

    /**
     * Held by the fragment rather than the binding, so the same adapter is bound again when the
     * view is recreated.
     */
    private val adapter = DashboardAdapter()

    override fun onBindingCreated(binding: AbstractTextInputBinding) {

        binding.recyclerEnteredPromos.bindAdapter(adapter, null)

        // The renderer gets the whole state; the other two observers get one field each.
        observe(
            PromoStateRenderer(this, binding, null),
            viewModel.stateFlow.stateChanges()
        )

        // errorMessage is null while there is no error, and that null is delivered to the dialog
        // too.
        observe(
            PromoErrorDialog(this, null),
            viewModel.stateFlow.map { it.errorMessage }
        )

        observe(
            PromoResultPublisher(this, null),
            viewModel.stateFlow.map { it.successEvent }
        )
    }

    override val adapterItems: List<DeferredBinder> = listOf(
        ToolbarScreen(null, title = resourceText(R.string.title_promotions)),
        ViewLoadingConfig(
            ViewStateReducer::progressBarIdForPromo,
            targets = listOf(R.id.button_apply_promo)
        ),
        DefaultDialogScreen()
    )
}
