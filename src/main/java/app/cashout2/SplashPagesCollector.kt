/*
 * Rebuilds the pager adapter from the content list on each collection, and attaches the dots
 * indicator only when there are at least two pages.
 */
package app.cashout2

import app.databinding2.OnboardingPagerBaseBinding
import au.com.valbetec.home.lending.eligibility.overview.CashOutSplashContainerFragment
import au.com.valbetec.home.lending.eligibility.overview.EligibilityScreenContent

class SplashPagesCollector(
    private val binding: OnboardingPagerBaseBinding,
    private val fragment: CashOutSplashContainerFragment,
) {
    suspend fun collect(
        contents: List<EligibilityScreenContent>,
    ) {
        binding.viewPager.adapter = CashOutSplashPagerAdapter(fragment, contents) { fragment.viewModel }
        if (contents.size > 1) {
            binding.dotsIndicator.setViewPager2(binding.viewPager)
        }
    }

}
