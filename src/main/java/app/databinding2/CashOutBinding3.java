/*
 * Binds the cash-out amount row: a title, an amount with decrement and increment buttons, a
 * subtitle, a cash-out button and a repay container holding repay-now and delay-repayment buttons.
 * The constructor maps the root into eleven slots and passes ten of them to ButtonRowBinding; the
 * space view in slot 1 is only cast. One dirty bit is set by invalidateAll and cleared by
 * executeBindings, which binds nothing else.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class CashOutBinding3 extends ButtonRowBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers match the casts below, e.g. button_cash_out is slot 7 and is read as
        // MaterialButton; slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(R.id.space, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.cash_out_amount, 3);
        sViewsWithIds.put(R.id.button_cash_out_decrement, 4);
        sViewsWithIds.put(R.id.button_cash_out_increment, 5);
        sViewsWithIds.put(R.id.subtitle, 6);
        sViewsWithIds.put(R.id.button_cash_out, 7);
        sViewsWithIds.put(R.id.button_repay_container, 8);
        sViewsWithIds.put(R.id.button_repay_now, 9);
        sViewsWithIds.put(R.id.button_delay_repayment, 10);
    }

    public CashOutBinding3(View v) {
        this(v, ViewBinding.mapBindings(v, 11, (IncludedLayouts) null, sViewsWithIds));
    }

    // Receives the views already mapped from the layout so they can be passed to the base binding.
    private CashOutBinding3(View v, Object[] bindings) {
        // The arguments are positional and several share a type, so their order must follow the
        // base constructor: for example the repay container goes in as slot 8 and the amount as
        // slot 3.
        super((Object) null, v, (MaterialButton) bindings[7], (ImageButton) bindings[4], (ImageButton) bindings[5], (MaterialButton) bindings[10], (LinearLayout) bindings[8], (MaterialButton) bindings[9], (MaterialTextView) bindings[3], (ConstraintLayout) bindings[0], (MaterialTextView) bindings[6], (MaterialTextView) bindings[2]);
        Space space = (Space) bindings[1];

        // Clears the tag on the base's container before the binding attaches itself to the root
        // view.
        this.container.setTag((Object) null);
        v.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the bit.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            long flags = 1;
            this.mDirtyFlags = flags;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = (long) 0;
        }
    }
}
