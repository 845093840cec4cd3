/*
 * Pager adapter with exactly three pages, numbered 0 to 2. Each page is an AdContentFragment
 * created for its position.
 */
package au.com.valbetec.loggedout.view

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class LoggedOutPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return AdContentFragment.newInstance(position)
    }
}
