package pager

import androidx.viewpager2.widget.ViewPager2
import au.com.valbetec.view.custom.TimerViewPager
import timer.TimerState

/**
 * Keeps a TimerViewPager's flows in step with its pager: the selected page (currentPageFlow), the
 * scroll position as (page, offset) (pageStateFlow), and on each selection a fresh timer state for
 * that page, its progress at 0 (pageSelectionFlow).
 */
class PageChangeCallback(private val timerPager: TimerViewPager) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        timerPager.currentPageFlow.value = position
        val count = timerPager.adapter?.itemCount ?: 0
        val max = timerPager.pageSelectionFlow.value.maxProgress
        timerPager.pageSelectionFlow.value = TimerState(count, position, 0, max)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        timerPager.pageStateFlow.value = position to positionOffset
    }
}
