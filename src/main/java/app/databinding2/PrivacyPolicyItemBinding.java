/*
 * Binds an item layout onto AbstractTextBinding. A three-slot array from mapBindings supplies the
 * title text view in slot 2, and the constraint layout in slot 0 has its tag cleared. A single
 * dirty flag under the instance lock is set on invalidation, reported while nonzero and cleared on
 * execution, with no view updates made.
 */
package app.databinding2;

import au.com.valbetec.R;

public final class PrivacyPolicyItemBinding extends AbstractTextBinding {

    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.privacy_policy_item_image, 1);

        viewIdMap.put(R.id.privacy_policy_item_title, 2);

    }

    public long dirtyFlags = -1L;

    public PrivacyPolicyItemBinding(android.view.View root) {
        this(root, v4.ViewBinding.mapBindings(root, 3, null, viewIdMap));
    }

    private PrivacyPolicyItemBinding(android.view.View root, Object[] bindings) {
        super(null, root, ((com.google.android.material.textview.MaterialTextView) (bindings[2])));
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
