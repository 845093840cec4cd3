/*
 * Data binding for a screen holding a TimerViewPager and an included pager-controls layout.
 * Pending work is tracked in a dirty-flag long guarded by synchronized. invalidateAll sets bit 2,
 * and executeBindings clears the flags under the lock. When that bit was set, executeBindings
 * installs the insets listener and the analytics flag, then it runs the included binding.
 */
package app.screencontrol

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import app.binding.AnalyticsLogger
import app.ui.widgets.ConsumeInsetsListener
import au.com.valbetec.R
import au.com.valbetec.view.custom.TimerViewPager

class AdScreenControlBinding private constructor(view: View, bindings: Array<Any?>) : AbstractTimerPagerBinding(null, view, bindings[0] as ConstraintLayout, bindings[2] as AbstractPagerControlsBinding?, bindings[1] as TimerViewPager) {

    private var mDirtyFlags: Long = -1L

    /**
     * mapBindings finds 3 views: index 0 is the root, 1 the pager, and 2 the included controls
     * from sIncludes, matching the casts in the primary constructor.
     */
    constructor(view: View) : this(view, mapBindings(null, view, 3, sIncludes, null))

    init {
        this.rootLayout.setTag(null)
        setContainedBinding(this.pagerControls)
        this.timerPager.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    protected override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Reading and clearing together under the lock means an invalidate arriving mid-pass
            // is not lost, only deferred to the next pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        if ((dirtyFlags and 2L) != 0L) {
            // Lets the root layout handle window insets.
            ViewCompat.setOnApplyWindowInsetsListener(this.rootLayout, ConsumeInsetsListener())
            AnalyticsLogger.bindFlag(this.timerPager, true)
        }
        executeBindingsOn(this.pagerControls)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.pagerControls.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L
        }
        this.pagerControls.invalidateAll()
        requestRebind()
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(3)

        init {
            sIncludes.setIncludes(0, arrayOf("layout_component_ad_screen_control"), intArrayOf(2), intArrayOf(R.layout.layout_component_ad_screen_control))
        }
    }
}
