/*
 * Binds a layout whose root is a coordinator layout holding a nav host fragment container. It
 * extends BindingBase directly and passes only the root, so no child view is kept as a field. The
 * dirty flag behaves as in the other bindings here: executeBindings clears it, and invalidateAll
 * sets it to 1 and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import au.com.valbetec.R;

import databinding.BindingBase;

import v4.ViewBinding;

public final class PinlockNavBinding extends BindingBase {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {

        // The nav host id takes slot 1, so it is found while mapping, but no field stores it.
        viewsWithIds.put(R.id.pinlock_nav_host_fragment, 1);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public PinlockNavBinding(View root) {
        // Two slots: the root and the nav host.
        this(root, ViewBinding.mapBindings(root, 2, null, viewsWithIds));
    }

    private PinlockNavBinding(View root, Object[] bindings) {
        super(null, root, (CoordinatorLayout) bindings[0]);
        ((CoordinatorLayout) this.root).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

}
