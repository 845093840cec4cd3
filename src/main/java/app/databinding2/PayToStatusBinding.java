/*
 * Binds a status card with a status image button and a status text. Views are mapped into a
 * four-slot array, and two of them go to PayToStatusBindingBase as statusButton and statusText. A
 * dirty flag under the binding's lock marks pending bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import au.com.valbetec.R;


import v4.ViewBinding;

public final class PayToStatusBinding extends PayToStatusBindingBase {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.image_payto_status, 2);
        sViewsWithIds.put(R.id.text_payto_status, 3);
    }

    public PayToStatusBinding(View root) {
        this(root, ViewBinding.mapBindings(root, 4, (IncludedLayouts) null, sViewsWithIds));
    }

    private PayToStatusBinding(View root, Object[] bindings) {
        // Slot 2, image_payto_status, becomes statusButton and slot 3 becomes statusText. The
        // container in slot 1 is not passed.
        super((Object) null, root,
                (ImageButton) bindings[2],
                (MaterialTextView) bindings[3]);
        // The -1 is replaced by 1 in invalidateAll before the constructor returns. The root in
        // slot 0 is a MaterialCardView.
        this.mDirtyFlags = -1;
        ((MaterialCardView) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

}
