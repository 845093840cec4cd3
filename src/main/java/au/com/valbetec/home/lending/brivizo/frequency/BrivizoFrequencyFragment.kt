package au.com.valbetec.home.lending.brivizo.frequency

import adapters.DashboardAdapter
import au.com.valbetec.R
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayTo
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToFragment
import au.com.valbetec.home.lending.brivizo.BrivizoViewModel
import au.com.valbetec.tracking.Screens
import app.flow2.BaseScreenFragment
import app.flow3.DeferredBinder
import app.databinding2.ButtonRecyclerBaseBinding
import decoration.SpacingDecoration
import dimens.resolveDimen
import kotlinx.coroutines.flow.map
import app.region.RecyclerViewBinder
import viewflow.clicks

class BrivizoFrequencyFragment : BaseScreenFragment<ButtonRecyclerBaseBinding, BrivizoViewModel, BrivizoViewModel.State>() {

    override val layoutId = R.layout.fragment_brivizo_frequency

    override val viewModel by sharedViewModelOf<BrivizoViewModel>()

    override val screen = Screens.MANUAL_INCOME_INTERVAL

    private val payTo: PayTo by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (parentFragment as PayToFragment).args.payTo
    }

    /**
     * Unlike the sibling screens, this one registers no dialog or progress-bar binders.
     */
    override val adapterItems = listOf<DeferredBinder>()

    override fun onBindingCreated(viewBinding: ButtonRecyclerBaseBinding) {
        val adapter = DashboardAdapter()
        viewBinding.recyclerViewBrivizoFrequency.apply {
            RecyclerViewBinder.bind(this, adapter, null)
            addItemDecoration(
                SpacingDecoration(
                    spacing = resolveDimen(R.dimen.unit_2x, requireContext()),
                    false
                )
            )
        }
        // The list and the selection are collected separately, so a selection change reaches only
        // the selection handler.
        collectFlowWithHandler(BrivizoFrequencyListCoroutine(adapter), viewModel.stateFlow().map { it.frequencies })
        collectFlowWithHandler(BrivizoFrequencySelectionCoroutine(viewBinding), viewModel.stateFlow().map { it.selectedFrequency })
        // Tapping a frequency row only records it in the shared view model. Moving on needs the
        // Next click below.
        adapter.handledBy<BrivizoFrequencyItem> { item, _ -> viewModel.selectFrequency(item) }
        launchCollect(BrivizoFrequencyNextCoroutine(this), viewBinding.buttonNext.clicks())
    }
}
