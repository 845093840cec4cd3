/*
 * Binds a 3-slot array for a screen whose root is a LinearLayout, holding an app bar include and a
 * fragment host. The constructor takes the include binding from slot 1 into appBar, links it to
 * this binding and requests a rebind. executeBindings clears this binding's flag and then flushes
 * the app bar. hasPendingBindings reports work if either this binding or the app bar has some.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import app.databinding3.AppBarBindingBase;
import au.com.valbetec.R;

import v4.ViewBinding;

public final class BriviZoNavBinding extends PlainBinding {

    /**
     * Root slot 0 gets one app bar include in slot 1, and the host view takes slot 2, giving the 3
     * slots passed to mapBindings.
     */
    public static final IncludedLayouts sIncludes;

    static {
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new int[] {1}, new int[] {R.layout.layout_appbar}, new String[] {"layout_appbar"});
    }

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.brivizo_nav_host_fragment, 2);
    }

    public long mDirtyFlags = -1L;
    /**
     * Set once in the constructor from slot 1, cast to the include binding type rather than to a
     * view.
     */
    public final AppBarBindingBase appBar;

    public BriviZoNavBinding(View root) {
        this(root, ViewBinding.mapBindings(root, 3, sIncludes, sViewsWithIds));
    }

    private BriviZoNavBinding(View root, Object[] vars) {
        super(null, root);
        // the host view is not kept but is still cast, so a mismatched layout fails here
        FragmentContainerView varBrivizoNavHostFragment = (FragmentContainerView) vars[2];
        // setup binding wrappers
        this.appBar = (AppBarBindingBase) vars[1];
        // Linking is skipped when slot 1 held null, leaving appBar null.
        if (this.appBar != null) {
            this.appBar.setContainedBinding(this);
        }
        ((LinearLayout) vars[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The app bar is flushed by executeBindings (its own rebind request comes back here).
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(this.appBar);
    }

}
