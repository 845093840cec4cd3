/*
 * A blank screen that shares the activity-scoped HomeViewModel and hosts no nav-host components.
 * Once its binding exists it hides the progress loader, and on each resume it launches a
 * HomeLandingCollector bound to itself and collects it.
 */
package au.com.valbetec.home

import android.view.View
import au.com.valbetec.R
import app.flow2.BaseScreenFragment
import app.databinding2.ProgressContainerBinding
import app.flow3.NavHostDelegate
import app.flow2.activityViewModel

class HomeLandingFragment : BaseScreenFragment<ProgressContainerBinding,
    HomeViewModel,
    HomeContainerState>() {
    /**
     * The container's view model, which the activity holds (HomeContainerFragment makes it).
     */
    override val viewModel: HomeViewModel by activityViewModel()

    override val layoutId: Int = R.layout.blank_fragment

    private val emptyItems = emptyList<NavHostDelegate>()

    override val components: List<NavHostDelegate> get() = emptyItems

    override fun onBindingCreated(binding: ProgressContainerBinding) {
        binding.progressLoader.root.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume rather than once, so returning to this screen starts a new
        // collection.
        launchInScope { HomeLandingCollector(this@HomeLandingFragment).collect() }
    }
}
