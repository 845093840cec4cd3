package au.com.valbetec.home.lending.brivizo.account

import adapters.DashboardAdapter
import au.com.valbetec.R
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayTo
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToFragment
import au.com.valbetec.home.lending.brivizo.BrivizoViewModel
import au.com.valbetec.tracking.Screens
import app.flow2.BaseScreenFragment
import app.flow3.ViewTargetBinder
import app.databinding2.TwoButtonListBinding
import decoration.SpacingDecoration
import dimens.resolveDimen
import kotlinx.coroutines.flow.map
import app.region.RecyclerViewBinder
import app.ui.screen.DefaultDialogScreen
import ui.ViewTargets
import viewflow.clicks

class BrivizoAccountFragment : BaseScreenFragment<TwoButtonListBinding, BrivizoViewModel, BrivizoViewModel.State>() {

    override val layoutId = R.layout.fragment_brivizo_account

    /**
     * The same shared BrivizoViewModel backs the frequency and last-salary screens, so the
     * account picked here is visible to them.
     */
    override val viewModel by sharedViewModelOf<BrivizoViewModel>()

    override val screen = Screens.MANUAL_INCOME_ACCOUNTS

    private val payTo: PayTo by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (parentFragment as PayToFragment).args.payTo
    }

    override val adapterItems = listOf(
        DefaultDialogScreen(),
        ViewTargetBinder(ViewTargets.progressBarIdThird)
    )

    override fun onBindingCreated(viewBinding: TwoButtonListBinding) {
        val adapter = DashboardAdapter()
        viewBinding.recyclerViewBrivizoAccounts.apply {
            // The adapter is attached before any collector starts, so the first bank list emitted
            // has somewhere to go.
            RecyclerViewBinder.bind(this, adapter, null)
            addItemDecoration(
                SpacingDecoration(
                    spacing = resolveDimen(R.dimen.unit_2x, requireContext()),
                    false
                )
            )
        }
        // Each handler sees only its own slice of state: banks feed the list and showManualIncome
        // drives the manual-income toggle.
        collectFlowWithHandler(LoadBankAccounts(adapter), viewModel.stateFlow().map { it.banks })
        collectFlowWithHandler(ManualIncomeEnabler(viewBinding), viewModel.stateFlow().map { it.showManualIncome })
        // Row taps go straight to the view model. The click's second argument is ignored.
        adapter.handledBy<BankAccountRow> { row, _ -> viewModel.selectAccount(row) }
        launchCollect(BrivizoNextClickHandler(this), viewBinding.buttonNext.clicks())
        launchCollect(BrivizoNotShowingHandler(this), viewBinding.buttonNoSalary.clicks())
    }
}
