/*
 * Concrete binding for a CoordinatorLayout root with the logged_out_nav_host_fragment and a splash
 * container, in three slots. It passes the root and container to the base. With no expressions or
 * includes, its rebind work is limited to setting and clearing dirtyFlags under the instance lock.
 */
package app.screencontrol;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import au.com.valbetec.R;

import v4.ViewBinding;

public final class SplashBinding extends AbstractSplashBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Slot 1 is found by the mapping, but only slot 2 reaches the base, as splashContainer.
        sparseIntArray.put(R.id.logged_out_nav_host_fragment, 1);
        sparseIntArray.put(R.id.splash_container, 2);
    }

    public SplashBinding(View view) {
        this(view, ViewBinding.mapBindings(view, 3, null, viewsWithIds));
    }

    private SplashBinding(View view, Object[] objArr) {
        super(null, view, (CoordinatorLayout) objArr[0], (View) objArr[2]);
        this.dirtyFlags = -1;
        // The coordinator is slot 0, the root itself, so this clears the root's tag before the
        // binding tags the view under R.id.dataBinding.
        this.coordinator.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Leaves dirtyFlags at 1, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any invalidation sets the flag to 1, whatever it held before, then asks for a rebind
            // outside the lock.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
