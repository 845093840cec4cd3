/*
 * Hosts a ViewPager2 inflated into this frame and exposes its adapter, its current item and its
 * state flows. The page-change callback is registered on attach and removed on detach, and
 * detaching also tears down any animator. Touches pause the animator on press and resume it on
 * release or cancel, without consuming the events.
 */
package au.com.valbetec.view.custom

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import databinding.TimerViewpagerBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import androidx.viewpager2.adapter.FragmentStateAdapter as PageAdapter
import pager.PageChangeCallback
import timer.TimerState

/**
 * Wraps a [ViewPager2] whose page animator pauses while the user touches the pager.
 */
class TimerViewPager(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {

    val pageSelectionFlow = MutableStateFlow(TimerState(1, 1, 1, 1))
    val currentPageFlow = MutableStateFlow(0)
    val pageStateFlow: MutableStateFlow<Pair<Int, Float>> = MutableStateFlow(0 to 0f)

    /** Each page the pager selects, with whether it was a real selection (true here: every emission is one). */
    fun pageSelectionFlow(): Flow<Pair<Int, Boolean>> = currentPageFlow.map { it to true }

    /** The current page's time: started at 0, in progress, finished at its maximum. */
    fun pageStateFlow(): Flow<PageState> = pageSelectionFlow.map {
        // The order of the tests matters. With currentProgress 30 and maxProgress 60 the result is
        // InProgress(0.5). A maxProgress of 0 never reaches the division, because any progress
        // above 0 already meets the Finished test.
        when {
            it.currentProgress <= 0 -> PageState.Started(0f)
            it.currentProgress >= it.maxProgress -> PageState.Finished
            else -> PageState.InProgress(it.currentProgress.toFloat() / it.maxProgress)
        }
    }

    /**
     * Inflates the pager layout and attaches it to this frame on first access.
     */
    private val binding by lazy { TimerViewpagerBinding.inflate(LayoutInflater.from(context), this, true) }

    var animator: ValueAnimator? = null
    var paused: Boolean = false
    var attached: Boolean = false

    val pageChangeCallback = PageChangeCallback(this)

    /**
     * Reads back null when the pager holds an adapter that is not a FragmentStateAdapter.
     */
    var adapter: PageAdapter?
        get() = binding.viewPager.adapter as? PageAdapter
        set(adapter) = binding.viewPager.run {
            this.adapter = adapter
        }
    var currentItem
        get() = binding.viewPager.currentItem
        set(value) { binding.viewPager.currentItem = value }
    val wrappedViewPager: ViewPager2
        get() = binding.viewPager

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // update pager listener
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Listeners are removed before end() so that ending the animator fires no end callbacks. The
     * field is then cleared so a later attach starts without it.
     */
    override fun onDetachedFromWindow() {
        // cleanup timer
        animator?.apply {
            removeAllUpdateListeners()
            removeAllListeners()
            end()
        }
        animator = null
        // remove pager listener
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDetachedFromWindow()
    }

    /**
     * Only observes the gesture; the interception decision is left to the superclass.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> animator?.resume()
            MotionEvent.ACTION_DOWN -> animator?.pause()
        }
        return super.onInterceptTouchEvent(ev)
    }
}
