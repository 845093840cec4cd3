/*
 * Recolours the carousel root layout and the navigation bar with the same background colour, using
 * the fragment's status and navigation bar styler for the bar.
 */
package au.com.valbetec.loggedout.view

import app.screencontrol.AbstractTimerPagerBinding
import app.ui.screen.StatusAndNavigationBarStyler

class AdCarouselBackgroundColorHandler(
    private val binding: AbstractTimerPagerBinding,
    private val fragment: AdCarouselFragment
) {
    suspend operator fun invoke(backgroundColor: Int): Unit {
        binding.rootLayout.setBackgroundColor(backgroundColor)
        // Uses the first styler component. If there is none, error() throws IllegalStateException
        // after the root layout has already been recoloured.
        fragment.components.filterIsInstance<StatusAndNavigationBarStyler>().firstOrNull()?.setNavigationBarColor(backgroundColor, true)
                ?: error("Component ${StatusAndNavigationBarStyler::class.simpleName} does not exist")
    }
}
