/*
 * Paints the pager root, the navigation bar and the status bar with one colour, in that order.
 */
package app.cashout2

import app.databinding2.OnboardingPagerBaseBinding
import app.ui.screen.StatusAndNavigationBarStyler
import au.com.valbetec.home.lending.eligibility.overview.CashOutSplashContainerFragment

class BackgroundColorCollector(
    private val binding: OnboardingPagerBaseBinding,
    private val fragment: CashOutSplashContainerFragment,
) {
    suspend fun collect(color: Int) {
        binding.rootLayout.setBackgroundColor(color)
        // Throws when no StatusAndNavigationBarStyler is registered, leaving the background
        // already set but the status bar unchanged.
        val styler = fragment.components.filterIsInstance(StatusAndNavigationBarStyler::class.java).firstOrNull()
            ?: throw IllegalStateException("Component ${StatusAndNavigationBarStyler::class.simpleName} does not exist")
        styler.setNavigationBarColor(color, true)
        fragment.viewModelHolder.updateStatusBarColor(color)
    }

}
