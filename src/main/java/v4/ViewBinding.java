package v4;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Adapter between the app's binding classes and androidx.databinding's ViewDataBinding. The
 * bindings call the base as {@code super(root, localFieldCount, bindingComponent)} and map their
 * views without a binding component; this class passes both on to the real runtime. They declare
 * no variables and observe no fields, so setVariable and onFieldChange take nothing.
 *
 * <p>Some bindings call the members by short names: M0 maps the views, G0 executes the bindings,
 * J0 tells whether bindings are pending, K0 invalidates all, N0 requests a rebind, and H0, which a
 * binding calls on its included bindings while executing its own, executes their bindings
 * (executeBindingsOn). A binding overrides either the short or the full name of each.
 */
public abstract class ViewBinding extends androidx.databinding.ViewDataBinding {

    protected ViewBinding(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    public static Object[] mapBindings(View root, int numBindings, IncludedLayouts includes,
            SparseIntArray viewsWithIds) {
        return androidx.databinding.ViewDataBinding.mapBindings(null, root, numBindings, includes,
                viewsWithIds);
    }

    public static Object[] M0(View root, int numBindings, IncludedLayouts includes,
            SparseIntArray viewsWithIds) {
        return mapBindings(root, numBindings, includes, viewsWithIds);
    }

    /**
     * The layouts a binding includes, set as (index, include indexes, layout ids, layout names),
     * the order the bindings write them in.
     */
    public static class IncludedLayouts extends androidx.databinding.ViewDataBinding.IncludedLayouts {
        public IncludedLayouts(int bindingCount) {
            super(bindingCount);
        }

        public void setIncludes(int index, int[] indexes, int[] layoutIds, String[] layouts) {
            setIncludes(index, layouts, indexes, layoutIds);
        }
    }

    /**
     * Public here so that a binding can mark the layouts it includes as contained in it. Most
     * bindings write the call from the included side, {@code included.setContainedBinding(this)},
     * the rest as {@code setContainedBinding(included)}; the included binding is the one whose root
     * lies inside the other's, so both forms make the outer binding the container (whose rebinds
     * then run the included ones).
     */
    @Override
    public void setContainedBinding(androidx.databinding.ViewDataBinding other) {
        if (other instanceof ViewBinding && other != this && isInside(getRoot(), other.getRoot())) {
            ((ViewBinding) other).contain(this);
        } else {
            super.setContainedBinding(other);
        }
    }

    private void contain(androidx.databinding.ViewDataBinding included) {
        super.setContainedBinding(included);
    }

    private static boolean isInside(View view, View ancestor) {
        for (android.view.ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** Public here so that a binding can ask a rebind of the layouts it includes. */
    @Override
    public void requestRebind() {
        super.requestRebind();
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

    public void G0() {
    }

    public boolean J0() {
        return false;
    }

    public void K0() {
    }

    /**
     * Runs this included binding's bindings now. Its executePendingBindings would hand the call to
     * the containing binding, which is executing already and so only requests another rebind: one
     * more frame, endlessly.
     */
    public final void H0() {
        executeBindingsOn(this);
    }

    public final void N0() {
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
