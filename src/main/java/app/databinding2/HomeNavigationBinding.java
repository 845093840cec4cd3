/*
 * Binds the home screen's navigation shell. The nav host, the navigation container and the bottom
 * navigation view map to slots 1 to 3, and slot 0 is a CoordinatorLayout root. Only the bottom
 * navigation view and its FrameLayout container reach the base class. With no variables to bind, a
 * rebind just clears the flag that invalidateAll sets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import au.com.valbetec.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class HomeNavigationBinding extends BottomNavBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.home_container_nav_host_fragment, 1);
        viewIdMap.put(R.id.navigation_view_container, 2);
        viewIdMap.put(R.id.navigation_view, 3);
    }

    public long dirtyFlags = -1L;

    public HomeNavigationBinding(View view) {
        this(view, mapBindings(view, 4, null, viewIdMap));
    }

    private HomeNavigationBinding(View view, Object[] bindings) {
        // Slot 1, the nav host, is mapped by id but not passed to the base.
        super(null, view,
            (BottomNavigationView) bindings[3],
            (FrameLayout) bindings[2]
        );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
