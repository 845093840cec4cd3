package au.com.valbetec.view.custom

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * A row of page dots for a ViewPager2 or a horizontal RecyclerView: one dot a page, the current one
 * opaque. A click on a dot turns to its page while dotsClickable is set (the rule of
 * app.ui3.IndexClickListener kind 1, which waits on media3 UI parts to join the build).
 * setProgress shows how far the current page's timer has run (the ad carousel) as the dot's width.
 */
class DotsIndicator(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /** What the dots follow: its page count and a way to turn to a page. */
    interface Pager {
        val count: Int
        fun setCurrentItem(item: Int)
    }

    var dotsClickable: Boolean = true
    var pager: Pager? = null
    private var current = 0
    private var progress = 0f

    init {
        orientation = HORIZONTAL
    }

    fun setViewPager2(viewPager: ViewPager2) {
        pager = object : Pager {
            override val count get() = viewPager.adapter?.itemCount ?: 0
            override fun setCurrentItem(item: Int) { viewPager.setCurrentItem(item, true) }
        }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = select(position)
        })
        refreshDots(viewPager.currentItem)
    }

    fun setRecyclerView(recyclerView: RecyclerView) {
        pager = object : Pager {
            override val count get() = recyclerView.adapter?.itemCount ?: 0
            override fun setCurrentItem(item: Int) { recyclerView.smoothScrollToPosition(item) }
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val first = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
                if (first != RecyclerView.NO_POSITION) select(first)
            }
        })
        refreshDots(0)
    }

    /** progress is 0 to 1; animate is taken for the form of the call (the width is set at once). */
    fun setProgress(progress: Float, animate: Boolean) {
        this.progress = progress.coerceIn(0f, 1f)
        refreshDots(current)
    }

    private fun select(position: Int) {
        if (position != current || childCount != (pager?.count ?: 0)) refreshDots(position)
    }

    private fun refreshDots(position: Int) {
        current = position
        val count = pager?.count ?: 0
        if (childCount != count) {
            removeAllViews()
            val size = (8 * resources.displayMetrics.density).toInt()
            for (i in 0 until count) {
                val dot = View(context)
                dot.background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(0xFF000000.toInt()) }
                dot.layoutParams = LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) }
                dot.setOnClickListener {
                    // A click at or beyond the page count is ignored.
                    if (dotsClickable && i < (pager?.count ?: 0)) pager!!.setCurrentItem(i)
                }
                addView(dot)
            }
        }
        for (i in 0 until childCount) {
            val dot = getChildAt(i)
            dot.alpha = if (i == current) 1f else 0.4f
            val base = (8 * resources.displayMetrics.density).toInt()
            dot.layoutParams.width = if (i == current) base + (base * 2 * progress).toInt() else base
        }
        requestLayout()
    }
}
