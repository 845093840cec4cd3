/*
 * Binds an app bar layout that includes a toolbar layout. The constructor takes the view array,
 * keeps the AppBarLayout from slot 0 and the included ToolbarBinding from slot 1, links that child
 * to this binding, stores itself on the root under R.id.dataBinding and calls K0. G0, J0 and K0
 * each act on this binding's dirtyFlags first and then on the toolbar binding, so the child's
 * pending state counts as this binding's own.
 */
package app.databinding3;

import android.view.View;

import au.com.valbetec.R;

import com.google.android.material.appbar.AppBarLayout;


import v4.ViewBinding;

public final class AppBarBinding extends AppBarBindingBase {
    public static final IncludedLayouts sIncludes;
    public long dirtyFlags = -1;
    public final ToolbarBinding toolbarBinding;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(2);
        sIncludes = includedLayouts;
        // Slot 0, the root, includes the toolbar layout at view index 1, which is why the array
        // has 2 entries.
        includedLayouts.setIncludes(0, new int[]{1}, new int[]{R.layout.layout_toolbar}, new String[]{"layout_toolbar"});
    }

    public AppBarBinding(View view) {
        this(view, ViewBinding.M0(view, 2, sIncludes, null));
    }

    private AppBarBinding(View view, Object[] views) {
        super((Object) null, view, (AppBarLayout) views[0]);
        this.appBar.setTag((Object) null);
        ToolbarBinding toolbarBinding2 = (ToolbarBinding) views[1];
        this.toolbarBinding = toolbarBinding2;
        if (toolbarBinding2 != null) {
            toolbarBinding2.setContainedBinding(this);
        }
        view.setTag(R.id.dataBinding, this);
        K0();
    }

    @Override
    public final void G0() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean J0() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.J0()) {
            return true;
        }
        return false;
    }

    @Override
    public final void K0() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.toolbarBinding.K0();
        N0();
    }
}
