/*
 * Binds a verification item row with a title, item text, verified text and a verify button. Views
 * are mapped into a five-slot array, and all four mapped views go to the superclass. A dirty flag
 * under the binding's lock marks pending bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


import v4.ViewBinding;

public final class VerificationItemBinding extends ActionBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_view_title, 1);
        sViewsWithIds.put(R.id.text_view_item, 2);
        sViewsWithIds.put(R.id.text_view_verified, 3);
        sViewsWithIds.put(R.id.button_verify, 4);
    }

    public VerificationItemBinding(View root) {
        this(root, ViewBinding.mapBindings(root, 5, (IncludedLayouts) null, sViewsWithIds));
    }

    private VerificationItemBinding(View root, Object[] bindings) {
        // The button (slot 4) comes first, then the item (2), title (1) and verified (3) texts.
        super((Object) null, root, (MaterialButton) bindings[4], (MaterialTextView) bindings[2], (MaterialTextView) bindings[1], (MaterialTextView) bindings[3]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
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
            // Any nonzero flag, including the 1 set by invalidateAll, counts as pending until
            // executeBindings resets it to 0.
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
