/*
 * Lets the user pick a pay frequency and stores the choice in the BrivizoViewModel shared with the
 * account and salary screens. The list handler rebuilds adapter items from each state. The
 * selection handler gets only selectedPaymentFrequency together with the binding. Item taps call
 * selectFrequency, which closes the loop back to the selection handler. The single button's clicks
 * go to the next handler.
 */
package au.com.valbetec.home.lending.brivizo.frequency

import adapters.DashboardAdapter
import au.com.valbetec.R
import app.navigation.NavigationHost
import org.koin.core.context.GlobalContext
import au.com.valbetec.home.lending.brivizo.sharedViewModelOf
import app.brivizo.BrivizoFrequencyItem
import app.brivizo.BrivizoFrequencyListCoroutine
import app.brivizo.BrivizoFrequencyNextCoroutine
import app.brivizo.BrivizoFrequencySelectionCoroutine
import au.com.valbetec.home.lending.brivizo.BrivizoViewModel
import au.com.valbetec.tracking.Screens
import app.flow2.BaseScreenFragment
import app.flow3.DeferredBinder
import app.databinding2.ButtonRecyclerBaseBinding
import app.dispatch.SpacingDecoration
import app.theme.dimenPx as resolveDimen
import kotlinx.coroutines.flow.map
import app.region.RecyclerViewBinder
import viewevents.clicks

class BrivizoFrequencyFragment : BaseScreenFragment<ButtonRecyclerBaseBinding, BrivizoViewModel, BrivizoViewModel.State>() {

    override val layoutId = R.layout.fragment_brivizo_frequency

    override val viewModel by sharedViewModelOf<BrivizoViewModel>()

    override val screen = Screens.MANUAL_INCOME_INTERVAL

    /**
     * The lookup from the global Koin container happens lazily on first access, and it is guarded
     * so concurrent first reads resolve it once.
     */
    @JvmField val payTo: Lazy<NavigationHost> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GlobalContext.get().get<NavigationHost>()
    }

    /**
     * An empty list means this screen binds no dialog, progress or loading behaviour of its own.
     */
    override val components = listOf<DeferredBinder>()

    override fun onBindingCreated(viewBinding: ButtonRecyclerBaseBinding) {
        val adapter = DashboardAdapter()
        viewBinding.recyclerView.apply {
            RecyclerViewBinder.setup(this, adapter, null)
            addItemDecoration(
                SpacingDecoration(
                    spacingPx = resolveDimen(R.dimen.unit_2x, requireContext()),
                    false
                )
            )
        }
        collectFlowWithHandler(BrivizoFrequencyListCoroutine(adapter, null), viewModel.stateFlow())
        // Only the selected frequency reaches this handler, along with the binding, so it can
        // update the views from the current choice.
        collectFlowWithHandler(BrivizoFrequencySelectionCoroutine(null, viewBinding), viewModel.stateFlow().map { it.selectedPaymentFrequency })
        // Tapping a BrivizoFrequencyItem writes its frequency into the shared state, which then
        // emits a new selectedPaymentFrequency above.
        adapter.onAction<BrivizoFrequencyItem> { item, _ -> viewModel.selectFrequency(item.frequency) }
        launchCollect(BrivizoFrequencyNextCoroutine(this, null), viewBinding.button.clicks())
    }
}
