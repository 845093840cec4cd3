/*
 * Binds a two-slot layout: a root CoordinatorLayout at slot 0 and a FragmentContainerView for the
 * nav host at slot 1. The root goes to BindingBase. Dirty tracking uses only mDirtyFlags, guarded
 * by the instance lock; it has no included bindings to check.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import au.com.valbetec.R;

import v4.ViewBinding;

public final class NavHostBinding extends BindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public NavHostBinding(View root) {
        // Two slots are enough because the highest index in sViewsWithIds is 1 and no includes are
        // passed.
        this(root, ViewBinding.mapBindings(root, 2, null, sViewsWithIds));
    }

    private NavHostBinding(View root, Object[] views) {
        // Slot 0 becomes the stored root view.
        super(null, root, (CoordinatorLayout) views[0]);
        FragmentContainerView navHostFragment = (FragmentContainerView) views[1];
        ((CoordinatorLayout) this.root).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The field initializer sets -1L, and K0 replaces it with 1L before the constructor
        // returns.
        this.K0();
    }

    @Override
    public final boolean J0() {
        // Only this binding's own flag is checked, since it has no child bindings.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void G0() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final void K0() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.N0();
    }

    static {
        // Only the nav host fragment gets an id slot; the root is slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_host_fragment, 1);
    }
}
