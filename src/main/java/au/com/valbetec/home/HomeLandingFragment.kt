package au.com.valbetec.home

import android.view.View
import au.com.valbetec.R
import app.flow2.BaseScreenFragment
import app.databinding2.ProgressContainerBinding
import app.flow3.NavHostDelegate

class HomeLandingFragment : BaseScreenFragment<ProgressContainerBinding,
    HomeContainerViewModel,
    State>() {
    /**
     * Uses existingViewModel(), unlike HomeContainerFragment, which uses viewModel().
     */
    override val viewModel: HomeContainerViewModel by existingViewModel()

    override val layoutId: Int = R.layout.blank_fragment

    private val emptyItems = emptyList<NavHostDelegate>()

    override fun getComponents(): List<NavHostDelegate> = emptyItems

    override fun onBindingCreated(binding: ProgressContainerBinding) {
        // The loader stays hidden; this screen shows only a blank layout.
        binding.progressLoader.root.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // A new collector is launched on every resume, not just once.
        launchInScope(HomeLandingCollector(this))
    }
}
