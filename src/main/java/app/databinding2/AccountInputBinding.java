/*
 * Binds the amount-and-date input layout. The public constructor maps the view tree into a
 * seven-slot array, and the private one passes the submit button and both edit texts to the
 * superclass. One dirty flag, guarded by the binding's own lock, records whether a rebind is
 * pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;


import v4.ViewBinding;

public final class AccountInputBinding extends InputFormBinding  {
    public long mDirtyFlags;
    /**
     * Maps each layout id to its array slot. Slot 0 is reserved for the top view, so six ids need
     * a seven-slot array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_input_title, 1);
        sViewsWithIds.put(R.id.text_input_layout_amount, 2);
        sViewsWithIds.put(R.id.edittext_account_amount, 3);
        sViewsWithIds.put(R.id.text_input_layout_date, 4);
        sViewsWithIds.put(R.id.edittext_account_date, 5);
        sViewsWithIds.put(R.id.button_submit, 6);
    }

    public AccountInputBinding(View root) {
        this(root, ViewBinding.mapBindings(root, 7, (IncludedLayouts) null, sViewsWithIds));
    }

    private AccountInputBinding(View root, Object[] bindings) {
        // Slots 1, 2 and 4 (the title and both input layouts) are mapped but not passed on.
        super((Object) null, root, (MaterialButton) bindings[6], (TextInputEditText) bindings[3], (TextInputEditText) bindings[5]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value means bindings are pending, and executeBindings resets it to 0.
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
