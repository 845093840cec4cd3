/*
 * Gives a ViewPager2 one splash fragment for each EligibilityScreenContent item, in list order,
 * and passes each fragment the view model returned by the provider.
 */
package app.cashout2

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import app.lending.dashboard.CashOutViewModel

import au.com.valbetec.home.lending.eligibility.overview.CashOutSplashContainerFragment
import au.com.valbetec.home.lending.eligibility.overview.EligibilityScreenContent

class CashOutSplashPagerAdapter(
    fragment: CashOutSplashContainerFragment,
    private val items: List<EligibilityScreenContent>,
    private val viewModelProvider: () -> Any?,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        return CashOutSplashFragment.newInstance(items[position]).apply {
            // The provider is called again for every fragment created. It must return a
            // CashOutViewModel, because null or any other value makes this cast throw.
            this.lendingViewModel = viewModelProvider() as CashOutViewModel
        }
    }
}
