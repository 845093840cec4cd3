/*
 * Binds a row layout onto AbstractRecyclerBinding. A four-slot array from mapBindings supplies the
 * recycler view in slot 2 and the title text view in slot 1, and the constraint layout in slot 0
 * has its tag cleared. The three overrides only set, test and clear one dirty flag under the
 * instance lock.
 */
package app.databinding2;

import au.com.valbetec.R;

public final class DashboardRowBinding extends AbstractRecyclerBinding {

    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.text_view_title, 1);

        viewIdMap.put(R.id.recycler_view_dashboard_row, 2);

        viewIdMap.put(R.id.text_view_disclaimer, 3);

    }

    public long dirtyFlags = -1L;

    public DashboardRowBinding(android.view.View root) {
        this(root, v4.ViewBinding.mapBindings(root, 4, null, viewIdMap));
    }

    private DashboardRowBinding(android.view.View root, Object[] bindings) {
        super(root, ((androidx.recyclerview.widget.RecyclerView) (bindings[2])), ((com.google.android.material.textview.MaterialTextView) (bindings[1])), null);
        ((androidx.constraintlayout.widget.ConstraintLayout) (bindings[0])).setTag(null);
        // Attaches this binding to the root view under the R.id.dataBinding key.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
