/*
 * Prepares the notify-me waiting screen from an eight-slot bindings array. It holds two Lottie
 * animations, a container, status and warning texts, a button and a progress bar, and all but the
 * warning text go to the base class. The only state is one dirty bit, which invalidateAll sets
 * during init and executeBindings clears. On that pass it applies bindFlag to both animations and
 * attaches an insets listener to the root layout. Nothing rebinds afterwards unless invalidateAll
 * is called again.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import au.com.valbetec.R
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textview.MaterialTextView
import app.ui.widgets.ConsumeInsetsListener
import app.binding.AnalyticsLogger
import androidx.core.view.ViewCompat
import v4.ViewBinding

/**
 * Notify Me Data Binding object
 */
class NotifyMeBinding private constructor(v: View, b: Array<Any?>) : OblaViaWaitingRoomBinding(null, v,
    b[1] as LottieAnimationView,
    b[2] as LottieAnimationView,
    b[0] as ConstraintLayout,
    b[3] as LinearLayout,
    b[6] as MaterialButton,
    b[7] as LinearProgressIndicator,
    b[4] as MaterialTextView) {
    private var mDirtyFlags: Long = -1L

    /**
     * Simply constructor to map bindings to the built in items
     */
    constructor(root: View) : this(root, ViewBinding.mapBindings(root, 8, null, sViewsWithIds))

    // Initialize
    init {
        // The warning view is type checked but not passed to the base class
        b[5] as MaterialTextView
        this.animationMain.setTag(null)
        this.animationPress.setTag(null)
        this.rootLayout.setTag(null)
        // Stores this binding on the root view under R.id.dataBinding before the first rebind is
        // requested.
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
            AnalyticsLogger.bindFlag(animationMain, true)
            AnalyticsLogger.bindFlag(animationPress, true)
            // A new ConsumeInsetsListener is set each time this branch runs.
            // setOnApplyWindowInsetsListener replaces any earlier listener rather than adding
            // another.
            ViewCompat.setOnApplyWindowInsetsListener(
                rootLayout,
                ConsumeInsetsListener()
            )
        }
    }

    companion object {
        /**
         * Gives slots 3 to 7 to views found by id. Slot 5 is only type-checked in init.
         */
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.container, 3)
            put(R.id.status, 4)
            put(R.id.warning, 5)
            put(R.id.notify_me_button, 6)
            put(R.id.progress_bar, 7)
        }
    }
}
