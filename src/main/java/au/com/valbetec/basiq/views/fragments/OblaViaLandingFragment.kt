/*
 * Blank landing step that shows progress and decides where the flow goes next.
 */
package au.com.valbetec.basiq.views.fragments

import androidx.navigation.fragment.navArgs
import au.com.valbetec.R
import app.oblavia.OblaViaBaseFragment
import app.oblavia.LandingRouteCoroutine
import app.oblavia.ProgressVisibilityCoroutine
import app.flow3.DeferredBinder
import app.databinding2.ProgressContainerBinding

class OblaViaLandingFragment : OblaViaBaseFragment<ProgressContainerBinding>() {
    override val layoutId: Int = R.layout.blank_fragment
    override val components: List<DeferredBinder> = emptyList()
    /**
     * Navigation arguments are read lazily from the fragment's arguments on first access.
     */
    val navArgs: OblaViaLandingFragmentArgs by navArgs()

    override fun onBindingCreated(binding: ProgressContainerBinding) {
        launchInScope(ProgressVisibilityCoroutine(binding))
    }

    override fun onResume() {
        super.onResume()
        // Routing runs on every resume, so returning to this screen routes again.
        launchInScope(LandingRouteCoroutine(this))
    }

}
