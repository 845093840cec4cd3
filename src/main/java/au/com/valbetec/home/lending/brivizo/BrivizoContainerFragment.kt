/*
 * Hosts a navigation graph in a container fragment and lets the fragments inside that graph share
 * the container's BrivizoViewModel. sharedViewModelOf walks up the parent chain to the nearest
 * BrivizoContainerFragment and scopes a ViewModelProvider to it.
 */
package au.com.valbetec.home.lending.brivizo

import au.com.valbetec.R
import app.flow2.BaseScreenFragment
import app.flow3.DeferredBinder
import app.flow3.NavHostDelegate
import app.databinding2.TwoButtonListBinding
import app.ui.screen.ToolbarScreen
import app.flow2.StateViewModelFactory
import app.flow2.fragmentViewModel
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BrivizoContainerFragment : BaseScreenFragment<TwoButtonListBinding, BrivizoViewModel, BrivizoViewModel.State>() {

    /**
     * Both binders target the same nav host id.
     */
    val navHostItems: List<DeferredBinder> = listOf(NavHostDelegate(R.id.brivizo_nav_host_fragment), ToolbarScreen(R.id.brivizo_nav_host_fragment, ""))

    override val layoutId: Int = R.layout.fragment_brivizo_container
    override val components: List<DeferredBinder> get() = navHostItems
    override val viewModel: BrivizoViewModel by fragmentViewModel<BrivizoViewModel>()
}

/** The salary details' screens share the view model of the container that hosts their graph. */
inline fun <reified VM : ViewModel> Fragment.sharedViewModelOf(): Lazy<VM> = lazy(LazyThreadSafetyMode.NONE) {
    // If no ancestor is a BrivizoContainerFragment, first throws NoSuchElementException. The
    // unsynchronized lazy assumes access from a single thread.
    ViewModelProvider(generateSequence(parentFragment) { it.parentFragment }.first { it is BrivizoContainerFragment }, StateViewModelFactory)[VM::class.java]
}
