/*
 * Binds a cash-out installment card. Slot 1 is a LinearLayout holding four included installment
 * rows in slots 2 to 5, slots 6 to 13 are views found by id, and slot 0 is the root. The
 * constructor hands these to the base, links each row back to this binding, clears the tags on the
 * root and footer layout, and invalidates. A rebind sets no values of its own: it clears the flag
 * and runs each row's pending bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.textview.MaterialTextView;

public final class CashOutInstallmentBinding extends DetailsCardBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // Only slot 1 has includes, and all four entries use the same row layout.
        includedLayouts = new IncludedLayouts(14);
        includedLayouts.setIncludes(
            1,
            new int[] {2, 3, 4, 5},
            new int[] {
                R.layout.row_cash_out_installment,
                R.layout.row_cash_out_installment,
                R.layout.row_cash_out_installment,
                R.layout.row_cash_out_installment},
            new String[] {"row_cash_out_installment", "row_cash_out_installment", "row_cash_out_installment", "row_cash_out_installment"});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.image, 6);
        viewIdMap.put(R.id.title, 7);
        viewIdMap.put(R.id.dashed_lines, 8);
        viewIdMap.put(R.id.total_container, 9);
        viewIdMap.put(R.id.label_total, 10);
        viewIdMap.put(R.id.total, 11);
        viewIdMap.put(R.id.incl_fee, 12);
        viewIdMap.put(R.id.incl_fee_icon, 13);
    }

    public long dirtyFlags = -1L;

    public CashOutInstallmentBinding(View view) {
        this(view, mapBindings(view, 14, includedLayouts, viewIdMap));
    }

    private CashOutInstallmentBinding(View view, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. Slot 8, the dashed_lines
        // view, comes before slot 6, the image.
        super(null, view,
            (ConstraintLayout) bindings[0],
            (ImageView) bindings[8],
            (ImageView) bindings[6],
            (MaterialTextView) bindings[12],
            (ImageView) bindings[13],
            (TransactionItemBaseBinding) bindings[2],
            (TransactionItemBaseBinding) bindings[3],
            (TransactionItemBaseBinding) bindings[4],
            (TransactionItemBaseBinding) bindings[5],
            (LinearLayout) bindings[1],
            (MaterialTextView) bindings[10],
            (MaterialTextView) bindings[7],
            (MaterialTextView) bindings[11]
        );
        this.root.setTag(null);
        // A row missing from the layout stays null and is skipped here. invalidateAll and
        // hasPendingBindings, however, call every row directly.
        if (this.rowOne != null) {
            this.rowOne.setContainedBinding(this);
        }
        if (this.rowTwo != null) {
            this.rowTwo.setContainedBinding(this);
        }
        if (this.rowThree != null) {
            this.rowThree.setContainedBinding(this);
        }
        if (this.rowFour != null) {
            this.rowFour.setContainedBinding(this);
        }
        this.footerLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flag is cleared without being read, so no bit selects work in this rebind.
            this.dirtyFlags = 0L;
        }

        executeBindingsOn(this.rowOne);
        executeBindingsOn(this.rowTwo);
        executeBindingsOn(this.rowThree);
        executeBindingsOn(this.rowFour);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Returns true as soon as its own flag or any row's flag is set, with rows checked in
        // order one to four.
        if (this.rowOne.hasPendingBindings()) {
            return true;
        }
        if (this.rowTwo.hasPendingBindings()) {
            return true;
        }
        if (this.rowThree.hasPendingBindings()) {
            return true;
        }
        if (this.rowFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Writes 16 although executeBindings tests no bit; any nonzero value makes
            // hasPendingBindings report true.
            this.dirtyFlags = 16L;
        }
        this.rowOne.invalidateAll();
        this.rowTwo.invalidateAll();
        this.rowThree.invalidateAll();
        this.rowFour.invalidateAll();
        requestRebind();
    }
}
