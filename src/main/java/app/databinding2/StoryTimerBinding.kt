/*
 * Binds a slide-show story screen whose eight views, from the button and close button to the timed
 * pager, come from the bindings array and pass to the base class. A single dirty bit, set by
 * invalidateAll in init, drives the next executeBindings. That pass attaches a layout listener to
 * the bottom button and an insets listener to the container, and calls bindFlag on five views,
 * passing false only for the progress bar. Later rebinds do nothing unless invalidateAll runs
 * again.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import au.com.valbetec.R
import au.com.valbetec.view.custom.TimerViewPager
import au.com.valbetec.views.custom.SegmentedProgressBar
import app.ui.widgets.BottomNavTranslationListener
import app.ui.widgets.ConsumeInsetsListener
import app.binding.AnalyticsLogger
import androidx.core.view.ViewCompat
import v4.ViewBinding

/**
 * Story Timer Data Binding object
 */
class StoryTimerBinding private constructor(v: View, b: Array<Any?>) : databinding.SlideShowTutorialBinding(null, v,
    b[6] as Button,
    b[3] as ImageButton,
    b[0] as ConstraintLayout,
    b[4] as ImageView,
    b[7] as View,
    b[5] as View,
    b[2] as SegmentedProgressBar,
    b[1] as TimerViewPager) {
    /**
     * Starts at -1 with all bits set, but init calls invalidateAll, which leaves only 0x1.
     */
    private var mDirtyFlags: Long = -1L

    /**
     * Simply constructor to map bindings to the built in items
     */
    constructor(root: View) : this(root, ViewBinding.mapBindings(root, 8, null, sViewsWithIds))

    // Initialize
    init {
        button.setTag(null)
        closeButton.setTag(null)
        container.setTag(null)
        storyImage.setTag(null)
        overlay.setTag(null)
        progressBar.setTag(null)
        viewPager.setTag(null)
        // This binding is registered on the root view after all view tags are cleared and before
        // the first rebind request.
        v.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        if (dirtyFlags and 0x1L != 0L) {
            button.addOnLayoutChangeListener(
                BottomNavTranslationListener(button)
            )
            AnalyticsLogger.bindFlag(closeButton, true)
            ViewCompat.setOnApplyWindowInsetsListener(container, ConsumeInsetsListener())
            AnalyticsLogger.bindFlag(storyImage, true)
            AnalyticsLogger.bindFlag(overlay, true)
            AnalyticsLogger.bindFlag(progressBar, false)
            AnalyticsLogger.bindFlag(viewPager, true)
        }
    }

    companion object {
        val sViewsWithIds = SparseIntArray().apply {
            // Only the bottom overlay is listed by id, at slot 7. The other slots are not listed
            // here.
            put(R.id.overlay_bottom, 7)
        }
    }
}
