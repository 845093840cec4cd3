/*
 * Finds the views of a layout that includes an app bar layout, and tracks whether its bindings
 * need to run again. The constructor maps the view tree into a six-slot array using the static
 * include and id tables, hands slots to the base class, links the included app bar binding back to
 * this one, then invalidates everything. The app bar binding is covered by executeBindings,
 * hasPendingBindings and invalidateAll as well as this binding's own dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.databinding3.AppBarBindingBase;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;


import v4.ViewBinding;

public final class BiometricsBinding extends BiometricsBase {
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final AppBarBindingBase containingLayoutAppbar;

    static {
        // Six slots: index 0 is the root coordinator layout, 1 the included app bar, and 2 to 5
        // the views with ids. This matches the size passed to mapBindings.
        includes = new IncludedLayouts(6);
        includes.setIncludes(0,
                new int[]{1},
                new int[]{R.layout.layout_appbar},
                new String[]{"layout_appbar"});

        viewsWithIds.put(R.id.text_view_title, 2);

        viewsWithIds.put(R.id.text_view_detail, 3);

        viewsWithIds.put(R.id.button_biometrics_id, 4);

        viewsWithIds.put(R.id.button_not_now, 5);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
        containingLayoutAppbar.H0();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag counts as pending, including the -1 the field starts with.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included app bar counts as pending for this binding too.
        if (this.containingLayoutAppbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A flag of 1 keeps hasPendingBindings true until executeBindings resets it to 0.
            dirtyFlags = 0x1L;
        }
        containingLayoutAppbar.invalidateAll();
        requestRebind();
    }

    public BiometricsBinding(View root) {
        // Six is the root plus the included app bar plus the four id entries.
        this(root, ViewBinding.mapBindings(root, 6, includes, viewsWithIds));
    }

    private BiometricsBinding(View root, Object[] bindings) {
        super(null, root,
                (MaterialButton) bindings[4], (MaterialButton) bindings[5], (CoordinatorLayout) bindings[0]
        );
        // The root's tag is cleared before the root view is tagged with this binding under the
        // dataBinding key.
        this.rootLayout.setTag(null);
        this.containingLayoutAppbar = (AppBarBindingBase) bindings[1];
        // The null check skips the link when slot 1 holds no binding.
        if (this.containingLayoutAppbar != null) {
            this.containingLayoutAppbar.setContainedBinding(this);
        }
        root.setTag(R.id.dataBinding, this);
        // Starting invalidated means the dirty flag is set and a rebind is requested before the
        // first executeBindings.
        invalidateAll();
    }

}
