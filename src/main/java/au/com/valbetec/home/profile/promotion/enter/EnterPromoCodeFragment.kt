/*
 * Builds the promo-code entry screen from the view model's state flow. Once the binding exists, a
 * list adapter goes onto its recycler view and three collectors start on the same flow. One draws
 * every state into the binding, one passes on each error that is set, and one passes on each
 * success event that is set. The components add the promotions toolbar title, a binder tied to the
 * apply button and the default dialog screen.
 */
package au.com.valbetec.home.profile.promotion.enter

import adapters.DashboardAdapter
import app.bank.linking.TypedIdentifiable
import app.databinding2.AbstractTextInputBinding
import app.flow2.BaseScreenFragment
import app.flow2.fragmentViewModel
import app.flow3.DeferredBinder
import app.flow3.ViewTargetBinder
import app.flow4.PromoEntryViewModel
import app.flow4.publishPromoResult
import app.flow4.renderPromoState
import app.flow4.showPromoError
import app.ui.screen.DefaultDialogScreen
import app.ui.screen.ToolbarScreen
import resources.StringResources
import au.com.valbetec.R
import au.com.valbetec.tracking.Screens
import kotlinx.coroutines.flow.mapNotNull
import views.attachAdapter

class EnterPromoCodeFragment : BaseScreenFragment<AbstractTextInputBinding,
        PromoEntryViewModel, EnterPromoViewModel.State>() {

    /**
     * Provided through fragmentViewModel, and its state flow emits EnterPromoViewModel.State, the
     * fragment's third type argument.
     */
    override val viewModel: PromoEntryViewModel by fragmentViewModel()

    override val layoutId = R.layout.fragment_enter_promo_code
    override val currentScreen: TypedIdentifiable = Screens.PROMOTIONS_ADD

    /**
     * Made once for each fragment instance and attached to the recycler view only in
     * onBindingCreated.
     */
    val adapter = DashboardAdapter()

    override fun onBindingCreated(binding: AbstractTextInputBinding) {

        binding.recyclerView.attachAdapter(adapter, null)

        // Every emission, including the first default State, goes to renderPromoState together
        // with the binding.
        launchCollect({ state: EnterPromoViewModel.State -> renderPromoState(state, binding) }, viewModel.stateFlow())

        // An error from the backend (a code that doesn't exist or was used) shows in an alert.
        launchCollect({ error -> showPromoError(error) }, viewModel.stateFlow().mapNotNull { it.errorMessage })

        // mapNotNull drops states whose successEvent is null. A state that still holds an event
        // emits it again whenever another field changes.
        launchCollect({ success -> publishPromoResult(success) }, viewModel.stateFlow().mapNotNull { it.successEvent })
    }

    // While a code is checked, the apply button waits; a failed add (or a non-2xx apply) shows the generic error.
    override val components: List<DeferredBinder> = listOf(
        ToolbarScreen(initialTitle = StringResources.text(R.string.title_promotions)),
        ViewTargetBinder(
            { },
            affectedViewId = listOf(R.id.button_apply_promo)
        ),
        DefaultDialogScreen(),
    )
}
