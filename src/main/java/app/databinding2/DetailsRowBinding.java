/*
 * Binds one row of three text views, which mapBindings places in slots 1 to 3 without an id map.
 * Construction calls invalidateAll, and the pass that follows writes fixed values: the first and
 * third texts become null and the second shows "1". Each pass reads and clears the dirty bits
 * under the lock and then decides which texts to write.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import au.com.valbetec.R;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class DetailsRowBinding extends TextsBaseBinding
{
    
    
    public long dirtyFlags;
    
    public DetailsRowBinding(final View view) {
        // No included layouts and no id map are given, so slots 1 to 3 are filled by mapBindings
        // alone.
        this(view, ViewBinding.mapBindings(view, 4, null, null));
    }
    
    private DetailsRowBinding(final View view, final Object[] array) {
        // The view from slot 3 comes first in the base constructor's order, then the views from
        // slots 1 and 2.
        super(null, view, (MaterialTextView)array[3], (MaterialTextView)array[1], (MaterialTextView)array[2]);
        this.dirtyFlags = -1L;
        ((LinearLayout)array[0]).setTag( null);
        this.firstTextView.setTag( null);
        this.secondTextView.setTag( null);
        this.thirdTextView.setTag( null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 or bit 4 selects the second text. For example, after invalidateAll the flags are
        // 4, so n is 4 and s becomes "1".
        final long n = dirtyFlags & 0x5L;
        String s = null;
        if (n != 0L) {
            s = Integer.toString(1);
        }
        // Bit 2 or bit 4 clears the first and third texts. With flags at 4, 4 & 6 is 4, so both
        // are set to null.
        if ((dirtyFlags & 0x6L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextView, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdTextView, null);
        }
        if (n != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, s);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the one bit that both tests in executeBindings accept, so a full
            // invalidation rewrites all three texts.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
