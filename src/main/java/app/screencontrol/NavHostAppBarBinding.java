/*
 * Binding for a LinearLayout with an included app bar and the child_nav_host_fragment container,
 * in three mapped slots. The constructor links the app bar to this binding and tags the view, then
 * invalidates both. Rebinds clear this binding's flag and then run the app bar; pending state is
 * this flag or the app bar's.
 */
package app.screencontrol;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import au.com.valbetec.R;

import app.databinding2.PlainBinding;

import app.databinding3.AppBarBindingBase;

import v4.ViewBinding.IncludedLayouts;

import v4.ViewBinding;

public final class NavHostAppBarBinding extends PlainBinding {
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public final AppBarBindingBase appBar;
    public long dirtyFlags;

    static {
        IncludedLayouts includedLayouts2 = new IncludedLayouts(3);
        includedLayouts = includedLayouts2;
        // The included layout_appbar sits in slot 1 of the root's include, and 3 is the total slot
        // count.
        includedLayouts2.setIncludes(0, new int[]{1}, new int[]{R.layout.layout_appbar}, new String[]{"layout_appbar"});

        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.child_nav_host_fragment, 2);
    }

    public NavHostAppBarBinding(View view) {
        this(view, ViewBinding.mapBindings(view, 3, includedLayouts, viewsWithIds));
    }

    private NavHostAppBarBinding(View view, Object[] objArr) {
        super(null, view);
        this.dirtyFlags = -1;
        // The cast fails if slot 1 holds anything but an AppBarBindingBase.
        AppBarBindingBase appBarBindingBase = (AppBarBindingBase) objArr[1];
        this.appBar = appBarBindingBase;
        if (appBarBindingBase != null) {
            appBarBindingBase.setContainedBinding(this);
        }
        ((LinearLayout) objArr[0]).setTag(null);
        // Lets code holding the root view find this binding under R.id.dataBinding.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        AppBarBindingBase appBarBindingBase = this.appBar;
        // This binding sets no views itself; running the app bar is its only work.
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
        // Reached only when this binding's own flag is 0.
        return appBarBindingBase.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        AppBarBindingBase appBarBindingBase = this.appBar;
        // Marks the app bar dirty before the rebind request, so one pass covers both.
        appBarBindingBase.invalidateAll();
        requestRebind();
    }
}
