/*
 * Binds the bank account form layout to typed view fields held by BankAccountBaseBinding. A static
 * table pairs layout ids with slot numbers, the public constructor fetches the slot array, and the
 * private constructor casts the needed slots into the superclass. It then stores the binding on
 * the root view and calls invalidateAll. The three overrides share pendingFlags under the instance
 * lock: invalidateAll sets it to 1, executeBindings clears it to 0 without writing to any view,
 * and hasPendingBindings reports whether it is non-zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class BankAccountFormBinding extends BankAccountBaseBinding {

    /**
     * Pairs layout ids with slots 1 to 18; slot 0 has no entry because the private constructor
     * reads it as the root ConstraintLayout.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.scroll_view, 1);
        viewIndexes.put(R.id.container, 2);
        viewIndexes.put(R.id.text_view_message, 3);
        viewIndexes.put(R.id.text_view_label, 4);
        viewIndexes.put(R.id.ll_bank, 5);
        viewIndexes.put(R.id.image_bank_logo, 6);
        viewIndexes.put(R.id.text_view_bank_name, 7);
        viewIndexes.put(R.id.text_input_layout_firstname, 8);
        viewIndexes.put(R.id.edittext_account_firstname, 9);
        viewIndexes.put(R.id.text_input_layout_lastname, 10);
        viewIndexes.put(R.id.edittext_account_lastname, 11);
        viewIndexes.put(R.id.text_input_layout_bsb, 12);
        viewIndexes.put(R.id.edittext_bsb, 13);
        viewIndexes.put(R.id.text_input_layout_account, 14);
        viewIndexes.put(R.id.edittext_account, 15);
        viewIndexes.put(R.id.checkbox_joint_account, 16);
        viewIndexes.put(R.id.checkbox_label, 17);
        viewIndexes.put(R.id.button_next, 18);
    }

    public long pendingFlags = -1;
    public BankAccountFormBinding(View view) {
        // 19 is the root slot 0 plus the 18 ids mapped to slots 1 to 18.
        this(view, v4.ViewBinding.mapBindings(view, 19, null, viewIndexes));
    }

    private BankAccountFormBinding(View view, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: button 18, switch 16,
        // label 17, then edit texts 15, 9, 11 and 13. A slot holding another view type fails here
        // with ClassCastException.
        super(null, view, (MaterialButton) bindings[18],
                (SwitchMaterial) bindings[16],
                (MaterialTextView) bindings[17],
                (TextInputEditText) bindings[15],
                (TextInputEditText) bindings[9],
                (TextInputEditText) bindings[11],
                (TextInputEditText) bindings[13]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        // The keyed tag is stored apart from the plain tag cleared above, so code holding the root
        // view can get this binding back with getTag(R.id.dataBinding).
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        // Called after the lock is released, so the monitor is not held while the rebind is
        // requested.
        this.requestRebind();
    }
}
