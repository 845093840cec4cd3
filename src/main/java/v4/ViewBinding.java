package v4;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Adapter between the app's binding classes and androidx.databinding's ViewDataBinding. The
 * bindings call the base as {@code super(root, localFieldCount, bindingComponent)} and map their
 * views without a binding component; this class passes both on to the real runtime. They declare
 * no variables and observe no fields, so setVariable and onFieldChange take nothing.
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

    /** Public here so that a binding can mark the layouts it includes as contained in it. */
    @Override
    public void setContainedBinding(androidx.databinding.ViewDataBinding included) {
        super.setContainedBinding(included);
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

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
