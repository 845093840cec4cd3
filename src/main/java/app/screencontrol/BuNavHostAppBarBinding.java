package app.screencontrol;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import au.com.valbetec.R;

import app.databinding2.PlainBinding;

import app.databinding3.AppBarBindingBase;

import v4.ViewBinding.IncludedLayouts;

import v4.ViewBinding;

/**
 * Binding for a LinearLayout that holds an included app bar and the child_nav_host_fragment_bu
 * container. mapBindings fills three slots: the root, the included app bar binding and the
 * container. This binding has no view expressions of its own, so each rebind only clears its flag
 * and runs the app bar binding. dirtyFlags is read and written under the instance lock.
 */
public final class BuNavHostAppBarBinding extends PlainBinding {
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public final AppBarBindingBase appBar;
    public long dirtyFlags;

    static {
        IncludedLayouts includedLayouts2 = new IncludedLayouts(3);
        includedLayouts = includedLayouts2;
        // Slot 1 is filled from the root's include of layout_appbar; the 3 matches the count
        // passed to mapBindings.
        includedLayouts2.setIncludes(0, new int[]{1}, new int[]{R.layout.layout_appbar}, new String[]{"layout_appbar"});

        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.child_nav_host_fragment_bu, 2);
    }

    public BuNavHostAppBarBinding(View view) {
        this(view, ViewBinding.mapBindings(view, 3, includedLayouts, viewsWithIds));
    }

    private BuNavHostAppBarBinding(View view, Object[] objArr) {
        super(null, view);
        this.dirtyFlags = -1;
        // Links the app bar back to this binding so its changes can reach this one.
        AppBarBindingBase appBarBindingBase = (AppBarBindingBase) objArr[1];
        this.appBar = appBarBindingBase;
        if (appBarBindingBase != null) {
            appBarBindingBase.setContainedBinding(this);
        }
        ((LinearLayout) objArr[0]).setTag(null);
        // Done before invalidateAll, so the binding is already on the view when the first rebind
        // is requested.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        AppBarBindingBase appBarBindingBase = this.appBar;
        // The app bar runs after this binding's flag is cleared, within the same pass.
        executeBindingsOn(appBarBindingBase);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        AppBarBindingBase appBarBindingBase = this.appBar;
        // After executeBindings, dirtyFlags is 0 and the result is whatever the app bar reports.
        return appBarBindingBase.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        AppBarBindingBase appBarBindingBase = this.appBar;
        // The app bar is invalidated before the rebind request, so that pass finds both dirty.
        appBarBindingBase.invalidateAll();
        requestRebind();
    }
}
