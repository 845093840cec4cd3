/*
 * Binds an icon, a title and a subtitle into an image view and two text views under a
 * ConstraintLayout root. Each setter stores its value, sets its own dirty bit and asks for a
 * rebind. executeBindings then takes and clears the bits and writes only the views whose bit, or
 * the all-views bit, is set. After construction, every access to mDirtyFlags is inside
 * synchronized(this).
 */
package app.databinding2

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import au.com.valbetec.R
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.textview.MaterialTextView
import v4.ViewBinding

/**
 * A custom data binding class for items with an image, a title and a subtitle
 */
class ImageTextItemBinding private constructor(root: View, bindings: Array<Any?>) : ImageTextBindingBase(
    null,
    root,
    bindings[1] as ImageView,
    bindings[3] as MaterialTextView,
    bindings[2] as MaterialTextView) {

    /**
     * Bit 0x1 is the icon, 0x2 the title, 0x4 the subtitle and 0x8 all views. It starts with all
     * bits set, but init resets it to 0x8.
     */
    private var mDirtyFlags: Long = -1L

    /**
     * Simply constructor to map bindings to the built in items
     */
    constructor(root: View) : this(root, ViewBinding.mapBindings(root, 4, null, null))

    // Initialize
    init {
        this.imageView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.titleView.setTag(null)
        this.subtitleView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because the 0x8 bit alone makes every mask in
            // executeBindings match.
            mDirtyFlags = 0x8L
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

    override fun setIcon(icon: Drawable?) {
        this.icon = icon
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyChange()
        super.requestRebind()
    }

    override fun setTitle(title: String?) {
        this.title = title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyChange()
        super.requestRebind()
    }

    override fun setSubtitle(subtitle: String?) {
        this.subtitle = subtitle
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyChange()
        super.requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val icon: Drawable? = this.icon
        val subtitle: String? = this.subtitle
        val title: String? = this.title

        // Each mask pairs a field bit with 0x8. After setTitle alone the flags are 0x2, so 0x2 and
        // 0x9 is 0 and only the 0xa branch writes the title.
        if (dirtyFlags and 0x9L != 0L) {
            this.imageView.setImageDrawable(icon)
        }
        if (dirtyFlags and 0xaL != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title)
        }
        if (dirtyFlags and 0xcL != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle)
        }
    }
}
