/*
 * Binds a layout whose root is a ShimmerConstraintLayout holding an icon and a name text view. All
 * three views are passed to ShimmerItemBinding, so nothing is dropped after the casts.
 * executeBindings has no values to write; it only clears the dirty word that the constructor's
 * invalidateAll set to 1.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import au.com.valbetec.R;

import com.facebook.shimmer.ShimmerConstraintLayout;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class ContextItemBinding extends ShimmerItemBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.image_view_context_icon, 1);
        viewIds.put(R.id.textview_item_name, 2);
    }
    /**
     * All bits are set at first, then replaced by 1 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public ContextItemBinding(View view) {
        // Maps the layout's views once and hands them to the constructor below.
        this(view, ViewBinding.mapBindings(view, 3, null, viewIds));
    }

    private ContextItemBinding(View view, Object[] bindings) {
        // ShimmerItemBinding takes the icon, the shimmer layout and the text in that order, which
        // is slots 1, 0 and 2.
        super(null, view, ((AppCompatImageView) bindings[1]), ((ShimmerConstraintLayout) bindings[0]), ((MaterialTextView) bindings[2]));
        this.shimmerLayout.setTag(null);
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
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
