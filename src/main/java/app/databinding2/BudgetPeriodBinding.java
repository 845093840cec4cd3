/*
 * Binds a 14-slot array for a form whose root is a ConstraintLayout. It casts a radio group with
 * three radio buttons, a spinner, an end date text and a next button into BudgetSetupBinding and
 * stores the binding on the root. The other six id slots are cast but not kept. Nothing is bound:
 * mDirtyFlags is set to 0x1 by requestRebind at the end of the constructor, cleared by
 * executeBindings and read by hasPendingBindings, each under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class BudgetPeriodBinding extends BudgetSetupBinding {

    /**
     * The ids fill slots 1 to 13 after the root at slot 0, so mapBindings is given 14.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.radio_group_budget, 5);
        sViewsWithIds.put(R.id.radio_weekly, 6);
        sViewsWithIds.put(R.id.radio_fortnightly, 7);
        sViewsWithIds.put(R.id.radio_monthly, 8);
        sViewsWithIds.put(R.id.text_view_budget_category_name, 9);
        sViewsWithIds.put(R.id.spinner, 10);
        sViewsWithIds.put(R.id.image_view_calendar, 11);
        sViewsWithIds.put(R.id.text_view_end_date, 12);
        sViewsWithIds.put(R.id.button_next, 13);
    }

    public long mDirtyFlags = -1L;

    public BudgetPeriodBinding(View root) {
        this(root, ViewBinding.mapBindings(root, 14, null, sViewsWithIds));
    }

    private BudgetPeriodBinding(View root, Object[] vars) {
        // The arguments follow the base constructor's parameter order: slot 7, then the group in
        // slot 5, then slots 8 and 6. Changing the id-to-slot mapping means checking these casts
        // again.
        super(null, root, (MaterialButton) vars[13], (RadioButton) vars[7], (RadioGroup) vars[5],
                (RadioButton) vars[8], (RadioButton) vars[6], (Spinner) vars[10], (MaterialTextView) vars[12]);
        // views the base binding does not keep are still cast, so a mismatched layout fails here
        ConstraintLayout varContainer = (ConstraintLayout) vars[2];
        ImageView varImageViewCalendar = (ImageView) vars[11];
        NestedScrollView varScrollView = (NestedScrollView) vars[1];
        MaterialTextView varSubtitle = (MaterialTextView) vars[4];
        MaterialTextView varTextViewBudgetCategoryName = (MaterialTextView) vars[9];
        MaterialTextView varTitle = (MaterialTextView) vars[3];
        ((ConstraintLayout) vars[0]).setTag(null);
        // The binding is kept on the root under the R.id.dataBinding key, separate from the plain
        // tag cleared just above.
        root.setTag(R.id.dataBinding, this);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
