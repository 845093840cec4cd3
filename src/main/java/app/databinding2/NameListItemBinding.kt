/*
 * Sets up a name list screen with a single dirty bit that triggers setup on the first bind. On
 * that bind the RecyclerView gets the bottom navigation padding helper and the status text gets a
 * layout listener. Views come from the array built by mapBindings, and sViewsWithIds places the
 * name text view at index 3.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.R
import com.google.android.material.textview.MaterialTextView
import app.ui.widgets.BottomNavTranslationListener
import app.binding.AnalyticsLogger
import v4.ViewBinding

/**
 * A custom data binding class for name list items
 */
class NameListItemBinding private constructor(root: View, bindings: Array<Any?>) : AbstractStatusListBinding(
    root,
    bindings[2] as TextView,
    bindings[1] as RecyclerView,
    bindings[3] as MaterialTextView,
    null) {
    private var mDirtyFlags: Long = -1L

    /**
     * Simply constructor to map bindings to the built in items
     */
    constructor(root: View) : this(root, ViewBinding.mapBindings(root, 4, null, sViewsWithIds))

    // Initialize
    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        this.recyclerView.setTag(null)
        this.statusText.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
    override fun invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this class uses. There are no setters, so only this method sets
            // it and only executeBindings clears it.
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
            AnalyticsLogger.applyBottomNavPadding(recyclerView)
            // This runs only when the bit is set, so each invalidateAll adds one more listener to
            // the status text.
            statusText.addOnLayoutChangeListener(
                BottomNavTranslationListener(statusText)
            )
        }
    }

    companion object {
        /**
         * Maps the name text view's id to slot 3 of the bindings array, which the constructor
         * casts to MaterialTextView.
         */
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.text_view_name, 3)
        }
    }
}
