/*
 * Binds a FrameLayout holding one MaterialTextView and pushes a string into it. setText stores the
 * string in the inherited text field, marks bit 1 and requests a rebind; invalidateAll writes bit
 * 2 instead. executeBindings takes a copy of the flags and clears them under the lock, then copies
 * the text into the view when either bit is set.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import au.com.valbetec.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class FrameTextBinding extends TextFrameBaseBinding {
    public long dirtyFlags = -1L;

    public FrameTextBinding(View view) {
        // Maps the layout's views once and hands them to the constructor below.
        this(view, ViewBinding.mapBindings(view, 2, null, null));
    }

    private FrameTextBinding(View view, Object[] bindings) {
        super(null, view, ((MaterialTextView) bindings[1]), ((FrameLayout) bindings[0]));
        this.titleText.setTag(null);
        this.contentFrame.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.text;
        // Mask 3 covers both bits, so the text is applied after setText (flags 1) or after
        // invalidateAll (flags 2); with flags 0 the view is left unchanged.
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, text);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setText(String text) {
        // The field is written before the flag is marked, so the rebind that follows reads the new
        // string.
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }
}
