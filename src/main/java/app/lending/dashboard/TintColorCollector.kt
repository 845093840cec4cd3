/*
 * Applies one color to the list background, the navigation bar through the screen's styler
 * component, and the status bar through homeViewModel.
 */
package app.lending.dashboard

import au.com.valbetec.home.lending.LendingDashboardFragment
import app.databinding2.RefreshableListBinding
import app.ui.screen.StatusAndNavigationBarStyler

internal suspend fun LendingDashboardFragment.tintColorCollector(binding: RefreshableListBinding, value: Any?) {
    // The value must be a Number, and anything else makes the cast throw before any color is
    // applied.
    val color = (value as Number).toInt()
    binding.root.setBackgroundColor(color)
    // Uses the first styler among the components, and throws IllegalStateException when there is
    // none, after the background is already set.
    val styler = components.filterIsInstance<StatusAndNavigationBarStyler>().firstOrNull()
        ?: throw IllegalStateException("Component ${StatusAndNavigationBarStyler::class.simpleName} does not exist")
    styler.setNavigationBarColor(color, true)
    homeViewModel.updateStatusBarColor(color)
}
