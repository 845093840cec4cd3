/*
 * Binds an onboarding pager screen from a four-slot bindings array: the root ConstraintLayout, the
 * ViewPager2, a dots indicator and a progress bar. The id table places the last three at slots 1
 * to 3. On the first rebind, driven by the single dirty bit that invalidateAll sets, the root
 * layout gets a BottomNavTranslationListener.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import au.com.valbetec.R
import au.com.valbetec.view.custom.DotsIndicator
import app.ui.widgets.BottomNavTranslationListener
import v4.ViewBinding

/**
 * A custom data binding class for onboarding pager
 */
class OnboardingPagerBinding private constructor(root: View, bindings: Array<Any?>) : OnboardingPagerBaseBinding(
    null,
    root,
    bindings[0] as ConstraintLayout,
    bindings[2] as DotsIndicator,
    bindings[3] as ProgressBar,
    bindings[1] as ViewPager2) {
    private var mDirtyFlags: Long = -1L

    /**
     * Simply constructor to map bindings to the built in items
     */
    constructor(root: View) : this(root, ViewBinding.mapBindings(root, 4, null, sViewsWithIds))

    // Initialize
    init {
        this.rootLayout.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x1 is the only dirty bit. hasPendingBindings stays true until executeBindings
            // clears it.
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
            // addOnLayoutChangeListener keeps earlier listeners, so each further invalidateAll
            // adds one more.
            rootLayout.addOnLayoutChangeListener(
                BottomNavTranslationListener(rootLayout)
            )
        }
    }

    companion object {
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.view_pager, 1)
            put(R.id.dots_indicator, 2)
            put(R.id.progress_bar, 3)
        }
    }
}
