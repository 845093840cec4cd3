/*
 * Binds an item layout onto TransactionItemBaseBinding. mapBindings resolves five view ids into a
 * six-slot array. The private constructor routes those slots to the base fields and clears the tag
 * on the slot 0 constraint layout. One dirty flag under the instance lock is set by invalidateAll,
 * tested by hasPendingBindings and cleared by executeBindings.
 */
package app.databinding2;

import au.com.valbetec.R;

public final class ImageInfoItemBinding extends TransactionItemBaseBinding {

    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.image, 1);

        viewIdMap.put(R.id.amount, 2);

        viewIdMap.put(R.id.fees, 3);

        viewIdMap.put(R.id.date, 4);

        viewIdMap.put(R.id.image_info, 5);

    }

    public long dirtyFlags = -1L;

    public ImageInfoItemBinding(android.view.View root) {
        this(root, v4.ViewBinding.mapBindings(root, 6, null, viewIdMap));
    }

    private ImageInfoItemBinding(android.view.View root, Object[] bindings) {
        // Slot 5 feeds infoIcon, 0 rootLayout, 2 amountText, 4 dateText and 3 feesText, with null
        // as the containing binding.
        super(root, ((android.widget.ImageView) (bindings[5])), ((androidx.constraintlayout.widget.ConstraintLayout) (bindings[0])), ((com.google.android.material.textview.MaterialTextView) (bindings[2])), ((com.google.android.material.textview.MaterialTextView) (bindings[4])), ((com.google.android.material.textview.MaterialTextView) (bindings[3])), null);
        rootLayout.setTag(null);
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
