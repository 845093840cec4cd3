/*
 * Binds a list with a dots indicator: slot 1 becomes the RecyclerView and slot 2 the DotsIndicator
 * passed to DotsPagerBinding. Slot 0 is the LinearLayout whose tag is cleared. The binding is then
 * stored on the given view under R.id.dataBinding and marked dirty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.valbetec.R;
import au.com.valbetec.view.custom.DotsIndicator;

import v4.ViewBinding;

public final class DotsListBinding extends DotsPagerBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.dots_indicator, 2);
    }

    public long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    public DotsListBinding(
            View view) {
        this(view, ViewBinding.mapBindings(view, 3, null, sViewsWithIds));
    }

    private DotsListBinding(View view, Object[] bindings) {
        super(null, view, (DotsIndicator) bindings[2], (RecyclerView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x01L;
        }

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }

    }

    /**
     * Returns true only while dirtyFlags is non-zero: invalidateAll sets it to 0x01 and
     * executeBindings sets it to 0.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }

        }
        return false;
    }

}
