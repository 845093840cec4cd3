/*
 * Binds a 2-slot array, a ConstraintLayout root and one ImageView, passing the image to
 * ImageViewBinding and storing the binding on the root. No values are bound: requestRebind sets
 * mDirtyFlags to 0x1, executeBindings clears it and hasPendingBindings reports whether it is
 * nonzero, each under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import v4.ViewBinding;

public final class ImageOnlyBinding2 extends ImageViewBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
    }

    /**
     * Begins with every bit set. After the constructor's requestRebind it holds 0x1 until
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public ImageOnlyBinding2(View root) {
        this(root, ViewBinding.mapBindings(root, 2, null, sViewsWithIds));
    }

    private ImageOnlyBinding2(View root, Object[] vars) {
        super(null, root, (ImageView) vars[1]);
        ((ConstraintLayout) vars[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
