/*
 * Gives a ViewPager2 a fixed number of pages, each a new SlideShowFragment built from the shared
 * identifier with its position as the page index.
 */
package app.slideshow

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter as FragmentPageAdapter

class SlideShowPagerAdapter(private val count: Int,
                            fragment: Fragment,
                            private val identifier: String) : FragmentPageAdapter(fragment) {

    override fun getItemCount(): Int = count

    override fun createFragment(position: Int): Fragment =
            SlideShowFragment.newInstance(identifier, position)
}
