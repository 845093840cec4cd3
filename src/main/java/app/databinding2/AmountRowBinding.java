/*
 * Binds an amount row. View ids from viewIdMap are resolved into a four-slot array, where slot 3
 * becomes icon, slot 2 amountText and slot 0 holds the outer constraint layout. invalidateAll,
 * hasPendingBindings and executeBindings set, test and clear a single dirty flag under the
 * instance lock.
 */
package app.databinding2;

import au.com.valbetec.R;

public final class AmountRowBinding extends AmountBaseBinding {

    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.amountLabel, 1);

        viewIdMap.put(R.id.amountText, 2);

        viewIdMap.put(R.id.amountCopy, 3);

    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 1; any nonzero
     * value counts as pending.
     */
    public long dirtyFlags = -1L;

    public AmountRowBinding(android.view.View root) {
        this(root, v4.ViewBinding.mapBindings(root, 4, null, viewIdMap));
    }

    private AmountRowBinding(android.view.View root, Object[] bindings) {
        super(null, root, ((androidx.appcompat.widget.AppCompatImageView) (bindings[3])), ((com.google.android.material.textview.MaterialTextView) (bindings[2])));
        ((androidx.constraintlayout.widget.ConstraintLayout) (bindings[0])).setTag(null);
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
