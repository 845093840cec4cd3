package au.com.valbetec.home.lending.cashoutflow

import android.os.Bundle
import au.com.valbetec.R
import app.flow3.DeferredBinder
import app.flow3.NavHostDelegate
import cashout.CashOutViewModel
import cashout.LoadRepaymentsAction
import cashout.SetAmountStateAction
import cashout.CashOutContainerFragmentArgs
import cashout.CashOutNavigationCollector
import app.databinding2.FragmentContainerBaseBinding
import app.flow2.BaseScreenFragment
import app.flow2.fragmentViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

/**
 * Container for the cash-out flow. It hosts the nav graph and the container content, and it uses
 * the same CashOutViewModel type as the child screens.
 */
class CashOutContainerFragment :

    BaseScreenFragment<FragmentContainerBaseBinding, CashOutViewModel, CashOutViewModel.State>(){

    /**
     * The base class binds these through getComponents, which returns this same list, so adding or
     * removing a binder here changes what gets attached.
     */
    private val items: List<DeferredBinder> = listOf(
        NavHostDelegate(R.id.cash_out_nav_host_fragment),
    )

    override val layoutId: Int = R.layout.fragment_cash_out_container

    /** The flow's own view model; the screens of its graph share it (their parent's). */
    override val viewModel: CashOutViewModel by fragmentViewModel()

    private val args by lazy { CashOutContainerFragmentArgs.fromBundle(requireArguments()) }

    override val components: List<DeferredBinder>
        get() = items


    override fun onBindingCreated(binding: FragmentContainerBaseBinding) {
        // Navigation is driven by the view model's state flow rather than by direct calls: the
        // repayment options, once loaded, pick the graph's start (the merged flow mapper's kind 3).
        val navigationFlow = viewModel.stateFlow().mapNotNull { it.repaymentOptions }.distinctUntilChanged()
        collectFlow(CashOutNavigationCollector(binding, this), navigationFlow)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is launched from onCreate rather than onBindingCreated, so it starts once per
        // fragment instance, not again each time the view binding is recreated.
        // The amount chosen on the dashboard, then its repayment options.
        viewModel.dispatch(SetAmountStateAction(args.cashOutValue, false))
        viewModel.dispatch { copy(isFirstCashOut = args.isFirstCashOut) }
        viewModel.launch(LoadRepaymentsAction(viewModel, args.cashOutValue))
    }

}
