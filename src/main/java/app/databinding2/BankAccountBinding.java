/*
 * Binds a row that shows a bank account's name, number and amount. Three view ids map to slots 1
 * to 3, and slot 0 is the root ConstraintLayout. The four views go to the base in the order root,
 * amount, name, number. A rebind sets no values; it only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

public final class BankAccountBinding extends ThreeLabelBinding {
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.textview_bank_account_name, 1);
        viewIdMap.put(R.id.textview_bank_account_number, 2);
        viewIdMap.put(R.id.textview_bank_account_amount, 3);
    }

    public long dirtyFlags = -1L;

    public BankAccountBinding(View view) {
        this(view, mapBindings(view, 4, null, viewIdMap));
    }

    private BankAccountBinding(View view, Object[] bindings) {
        super(null, view,
                (ConstraintLayout) bindings[0],
                (TextView) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[2]
        );
        this.root.setTag(null);
        // Stores this binding on the root view under the dataBinding tag before invalidateAll
        // marks it dirty and requests the first rebind.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
