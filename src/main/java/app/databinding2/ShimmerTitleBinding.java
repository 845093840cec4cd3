/*
 * Binds a title, a shimmer container and a subtitle. The constructor maps the ConstraintLayout
 * root into four slots, passes the shimmer container and subtitle to ShimmerTextBinding and only
 * casts the title. A single dirty bit is set by invalidateAll and cleared by executeBindings,
 * which binds nothing itself.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.facebook.shimmer.ShimmerConstraintLayout;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class ShimmerTitleBinding extends ShimmerTextBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 3 as cast below; slot 0 is the root.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.shimmer_container, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
    }

    public ShimmerTitleBinding(View v) {
        this(v, ViewBinding.mapBindings(v, 4, (IncludedLayouts) null, sViewsWithIds));
    }

    // Receives the views already mapped from the layout so they can be passed to the base binding.
    private ShimmerTitleBinding(View v, Object[] bindings) {
        // The base takes the shimmer container (slot 2), then the subtitle (slot 3).
        super((Object) null, v, (ShimmerConstraintLayout) bindings[2], (MaterialTextView) bindings[3]);
        MaterialTextView titleView = (MaterialTextView) bindings[1];

        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        v.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            long flags = 1;
            this.mDirtyFlags = flags;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = (long) 0;
        }
    }
}
