/*
 * Binding for a LinearLayout screen that includes the app bar layout as a nested binding and holds
 * a fragment container. Each step is forwarded to that nested binding: invalidateAll invalidates
 * it, executeBindings runs it after clearing this binding's flags, and hasPendingBindings returns
 * true if either side has pending work.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import au.com.valbetec.R;

import app.databinding3.AppBarBindingBase;
import v4.ViewBinding;

public final class MainContentBinding extends LinearLayoutBinding {
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(3);
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags = -1L;
    public final AppBarBindingBase appBarBinding;

    static {
        String[] includedIds = {"layout_appbar"};
        // Declares that the root at slot 0 includes layout_appbar, whose binding lands in slot 1.
        // INCLUDES size 3 matches the three slots mapped in the constructor, with the fragment
        // container at slot 2.
        INCLUDES.setIncludes(0, new int[]{1}, new int[]{R.layout.layout_appbar}, includedIds);
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.child_nav_host_fragment, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.appBarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when this binding's own flags are 0, so a clean parent still reports
        // pending work from a dirty app bar.
        if (this.appBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public MainContentBinding(View view) {
        this(view, ViewBinding.mapBindings(view, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    // the views are mapped once and handed on to the super constructor
    private MainContentBinding(View view, Object[] bindings) {
        super(null, view, (LinearLayout) bindings[0]);
        FragmentContainerView fragmentContainerView = (FragmentContainerView) bindings[2];
        this.rootLayout.setTag(null);
        this.appBarBinding = (AppBarBindingBase) bindings[1];
        // The nested binding is registered as contained only when the include produced one.
        if (this.appBarBinding != null) {
            setContainedBinding(this.appBarBinding);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Invalidating the app bar as well keeps both sides pending until the next
        // executeBindings.
        this.appBarBinding.invalidateAll();
        requestRebind();
    }
}
