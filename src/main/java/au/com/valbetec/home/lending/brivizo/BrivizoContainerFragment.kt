package au.com.valbetec.home.lending.brivizo

import au.com.valbetec.R
import app.flow2.BaseScreenFragment
import app.flow3.DeferredBinder
import app.flow3.NavHostDelegate
import app.databinding2.TwoButtonListBinding
import app.ui.screen.ToolbarScreen
import app.lending2.ViewModelDelegateFactory
import app.lending2.ViewModelDelegateFactory2

class BrivizoContainerFragment : BaseScreenFragment<TwoButtonListBinding, BrivizoViewModel, BrivizoViewModel.State>() {

    /**
     * Both components are bound to the same nav host view id, so they act on one container.
     */
    val navHostItems: List<DeferredBinder> = listOf(NavHostDelegate(R.id.brivizo_nav_host_fragment), ToolbarScreen(R.id.brivizo_nav_host_fragment, null))

    override fun getLayoutId(): Int = R.layout.fragment_brivizo_container
    /**
     * Returns the list built at construction, so every call yields the same instances.
     */
    override fun getComponents(): List<DeferredBinder> = navHostItems
    override val viewModel: BrivizoViewModel by ViewModelDelegateFactory(
        BrivizoViewModel::class,
        false,
        ViewModelDelegateFactory2(BrivizoViewModel::class, this, BrivizoViewModel::class, 26),
        BrivizoViewModel::class,
        26
    )
}
