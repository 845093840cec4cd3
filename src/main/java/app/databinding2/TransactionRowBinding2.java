/*
 * Binds a row layout onto AbstractCardHeaderBinding. Five view ids resolve into a six-slot array.
 * The private constructor passes slot 2 as an image view, slot 0 as the constraint layout and
 * slots 3, 5 and 4 as text views, then clears the tag on container. One dirty flag under the
 * instance lock records pending work; invalidateAll sets it and executeBindings clears it.
 */
package app.databinding2;

import au.com.valbetec.R;

public final class TransactionRowBinding2 extends AbstractCardHeaderBinding {

    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.dot, 1);

        viewIdMap.put(R.id.dashed_lines, 2);

        viewIdMap.put(R.id.amount, 3);

        viewIdMap.put(R.id.fees, 4);

        viewIdMap.put(R.id.date, 5);

    }

    /**
     * Starts at -1, with all bits set, and becomes 1 in the constructor.
     */
    public long dirtyFlags = -1L;

    public TransactionRowBinding2(android.view.View root) {
        this(root, v4.ViewBinding.mapBindings(root, 6, null, viewIdMap));
    }

    private TransactionRowBinding2(android.view.View root, Object[] bindings) {
        super(root, ((android.widget.ImageView) (bindings[2])), ((androidx.constraintlayout.widget.ConstraintLayout) (bindings[0])), ((com.google.android.material.textview.MaterialTextView) (bindings[3])), ((com.google.android.material.textview.MaterialTextView) (bindings[5])), ((com.google.android.material.textview.MaterialTextView) (bindings[4])), null);
        container.setTag(null);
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
