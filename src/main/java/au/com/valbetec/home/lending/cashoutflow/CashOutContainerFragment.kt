package au.com.valbetec.home.lending.cashoutflow

import analytics.AnalyticsLogger
import android.os.Bundle
import au.com.valbetec.R
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.ServiceLocatorLookup
import app.flow3.DeferredBinder
import app.flow3.NavHostDelegate
import app.flow3.ViewTargetBinder
import cashout.CashOutContainerCoroutine
import cashout.CashOutContainerFragmentArgs
import cashout.CashOutNavigationCollector
import app.lending.dashboard.DashboardLambda
import app.databinding2.FragmentContainerBaseBinding
import navigation.ArgumentsLazy
import app.flow2.BaseScreenFragment
import app.oblavia.ArgsProvider
import app.oblavia.IndexedFlowCollector
import app.viewmodel2.ViewModelDelegateFactory
import app.viewmodel2.ViewModelPropertyDelegate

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
        ViewTargetBinder(DashboardLambda.containerContent),
    )

    override fun getLayoutId(): Int {
        return R.layout.fragment_cash_out_container
    }

    override val viewModel: CashOutViewModel by CashOutViewModel::class.let { viewModelClass ->
        ViewModelDelegateFactory(
            viewModelClass,
            false,
            ViewModelPropertyDelegate(viewModelClass, this, viewModelClass, 24),
            viewModelClass,
            24,
        )
    }

    private val args by ArgumentsLazy(CashOutContainerFragmentArgs::class, ArgsProvider(this, 13))

    /**
     * Built on first read. SYNCHRONIZED makes concurrent first reads construct it only once.
     */
    private val component by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceLocatorLookup(this, null, 3))


    override fun getComponents(): List<DeferredBinder> {
        return items
    }


    override fun onBindingCreated(binding: FragmentContainerBaseBinding) {
        val stateFlow = viewModel.stateFlow
        // Navigation is driven by the view model's state flow rather than by direct calls. The
        // collector is given the current binding.
        val navigationFlow = AnalyticsLogger.latestState(
            AnalyticsLogger.distinctStates(IndexedFlowCollector(3, stateFlow, this))
        )
        collectFlow(CashOutNavigationCollector(binding, this, null), navigationFlow)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is launched from onCreate rather than onBindingCreated, so it starts once per
        // fragment instance, not again each time the view binding is recreated.
        launchWhenCreated(CashOutContainerCoroutine(this, null))
    }

}
