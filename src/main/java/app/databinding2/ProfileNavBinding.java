/*
 * Binds a profile screen made of an included app bar and a fragment container. The constructor
 * maps three slots, keeps the app bar's binding from slot 1 in includedLayout, links it back to
 * this binding and marks both dirty. invalidateAll, executeBindings and hasPendingBindings each
 * work on dirtyFlags under the lock and then forward to includedLayout. As a result, a pending
 * change in the app bar alone still counts as pending here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import app.databinding3.AppBarBindingBase;
import au.com.valbetec.R;
import v4.ViewBinding;

public final class ProfileNavBinding extends PlainBinding {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes =
                new IncludedLayouts(
                        3);
        // Slot 0, the LinearLayout, holds the include whose binding fills slot 1. Slot 2 comes
        // from the id map below.
        sIncludes.setIncludes(0, new int[] {1}, new int[] {R.layout.layout_appbar},
                new String[] {"layout_appbar"});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_nav_host_fragment, 2);
    }

    public final AppBarBindingBase includedLayout;
    public long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    public ProfileNavBinding(
            View view) {
        this(view, ViewBinding.mapBindings(view, 3, sIncludes, sViewsWithIds));
    }

    private ProfileNavBinding(View view, Object[] bindings) {
        super(null, view);
        // View without a field; cast only to check its type.
        FragmentContainerView profileNavHostFragment = (FragmentContainerView) bindings[2];
        this.includedLayout =
                (AppBarBindingBase) bindings[1];
        if (this.includedLayout != null) {
            this.includedLayout.setContainedBinding(this);
        }

        ((LinearLayout) bindings[0]).setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x01L;
        }
        includedLayout.invalidateAll();

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(includedLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }

        }
        // This check runs only when this binding's own flag is zero.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
