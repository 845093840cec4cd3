/*
 * Binds the agreement layout. The public constructor has ViewBinding.mapBindings fill a four-slot
 * array from the root. The private constructor casts those slots into the base fields and marks
 * the binding dirty. One long flag, guarded by the instance lock, tracks pending work.
 */
package app.databinding2;

import au.com.valbetec.R;

public final class AgreementBinding extends AgreementBaseBinding {

    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.iv_refresh, 1);

        viewIdMap.put(R.id.text_agreement_pending, 2);

        viewIdMap.put(R.id.btn_next_step, 3);

    }

    public long dirtyFlags = -1L;

    public AgreementBinding(android.view.View root) {
        this(root, v4.ViewBinding.mapBindings(root, 4, null, viewIdMap));
    }

    private AgreementBinding(android.view.View root, Object[] bindings) {
        // Slot 3 feeds imageView, slot 0 card and slot 2 textView.
        super(null, root, ((android.widget.ImageView) (bindings[3])), ((com.google.android.material.card.MaterialCardView) (bindings[0])), ((com.google.android.material.textview.MaterialTextView) (bindings[2])));
        card.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs last, so the rebind it requests sees every field already set.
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
