/*
 * Binds the budget-progress layout the same way. mapBindings fills ten slots from SPS_ID_TO_INDEX,
 * with slot 0 as the root ConstraintLayout, and the progress bar and five text views go to the
 * superclass. dirtyFlags is guarded by the instance lock, set to 1 by invalidateAll during
 * construction and cleared by executeBindings, which updates no views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class BudgetProgressBinding extends LoadingBinding {
    /**
     * Ids map to slots 1 to 9, and the root takes slot 0, which gives the array length of 10
     * requested below.
     */
    public static final SparseIntArray SPS_ID_TO_INDEX = new SparseIntArray();

    static {
        SPS_ID_TO_INDEX.put        (R.id.title,                    1);
        SPS_ID_TO_INDEX.put        (R.id.subtitle,                 2);
        SPS_ID_TO_INDEX.put        (R.id.progress_bar_expenditure, 3);
        SPS_ID_TO_INDEX.put        (R.id.text_view_spent,          4);
        SPS_ID_TO_INDEX.put        (R.id.text_view_spent_desc,     5);
        SPS_ID_TO_INDEX.put        (R.id.text_view_budget,         6);
        SPS_ID_TO_INDEX.put        (R.id.text_view_budget_desc,    7);
        SPS_ID_TO_INDEX.put        (R.id.text_view_interval,       8);
        SPS_ID_TO_INDEX.put        (R.id.text_view_edit,           9);
    }

    public long dirtyFlags = -1L;

    public BudgetProgressBinding (final View view) {
        this (view, ViewBinding.mapBindings (view, 10, null, SPS_ID_TO_INDEX));
    }

    private BudgetProgressBinding (final View view, final Object[] bindings) {
        // Passes slots 3, 2, 6, 9, 8 and 4, in that order: the progress bar, then the subtitle,
        // budget, edit, interval and spent text views.
        super (null, view, (ProgressBar) bindings[3], (MaterialTextView) bindings[2],
            (MaterialTextView) bindings[6], (MaterialTextView) bindings[9],
            (MaterialTextView) bindings[8], (MaterialTextView) bindings[4]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag (R.id.dataBinding, this);
        this.invalidateAll ();
    }

    @Override
    public final void executeBindings () {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings () {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll () {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind ();
    }
}
