package v4;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The same binding base as {@link ViewBinding}, for the binding classes that call its members by
 * short names: M0 maps the views, G0 executes the bindings, J0 tells whether bindings are pending,
 * K0 invalidates all, N0 requests a rebind and H0 executes pending bindings. Some of them
 * override the full names instead.
 */
public abstract class e_2 extends ViewBinding {

    protected e_2(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    public static Object[] M0(View root, int numBindings, IncludedLayouts includes,
            SparseIntArray viewsWithIds) {
        return mapBindings(root, numBindings, includes, viewsWithIds);
    }

    /** Executes the bindings; a binding that overrides executeBindings itself leaves it empty. */
    public void G0() {
    }

    /** Whether bindings are pending; a binding that overrides hasPendingBindings leaves it. */
    public boolean J0() {
        return false;
    }

    /** Invalidates all; a binding that overrides invalidateAll itself leaves it empty. */
    public void K0() {
    }

    public final void H0() {
        executePendingBindings();
    }

    public final void N0() {
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        G0();
    }

    @Override
    public boolean hasPendingBindings() {
        return J0();
    }

    @Override
    public void invalidateAll() {
        K0();
    }
}
