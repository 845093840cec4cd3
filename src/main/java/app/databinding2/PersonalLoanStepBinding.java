/*
 * Binds an eighteen-slot loan step card onto CashOutFormBinding. Three badge images, eight
 * MaterialButtons, four TextViews and a LinearProgressIndicator go to the superclass, slot 1 is
 * cast locally, and slot 0 is the ConstraintLayout root. With no includes or expressions, K0 sets
 * mDirtyFlags to 1 and calls N0, G0 clears the flags, and J0 reports whether any remain set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class PersonalLoanStepBinding extends CashOutFormBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public PersonalLoanStepBinding(final View view) {
        this(view, v4.ViewBinding.M0(view, 18, null, sViewsWithIds));
    }

    private PersonalLoanStepBinding(final View view, final Object[] array) {
        // The eight same-typed buttons go in slot order 8, 10, 12, 11, 9, 14, 13, 7. So the fourth
        // button argument is slot 11 (R.id.button_contact) and the last is slot 7
        // (R.id.button_view); reorder them only together with CashOutFormBinding's parameters.
        super(null, view, (ImageView) array[15], (ImageView) array[16], (ImageView) array[17], (MaterialButton) array[8], (MaterialButton) array[10], (MaterialButton) array[12], (MaterialButton) array[11], (MaterialButton) array[9], (MaterialButton) array[14], (MaterialButton) array[13], (MaterialButton) array[7], (TextView) array[6], (LinearProgressIndicator) array[4], (TextView) array[2], (TextView) array[3], (TextView) array[5]);
        this.mDirtyFlags = -1L;
        // Views without a field are still type-checked.
        final CardView cardView = (CardView) array[1];
        ((ConstraintLayout) array[0]).setTag((Object) null);
        // The root view now carries this binding under R.id.dataBinding. K0 runs last, after every
        // slot has been read.
        view.setTag(R.id.dataBinding, this);
        this.K0();
    }

    // Only clears the dirty flags; there are no bound expressions.
    @Override
    public final void G0() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean J0() {
        // Checked under the lock shared with G0 and K0, so a concurrent K0 is seen either wholly
        // before or wholly after this check.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    // Marks everything dirty and asks for a rebind.
    @Override
    public final void K0() {
        // Overwrites the -1 set during construction; G0 later resets it to 0.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        N0();
    }

    static {
        // Populated before any instance exists. Slot 1 is R.id.cardView, the only mapped id not
        // handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        PersonalLoanStepBinding.sViewsWithIds.put(R.id.cardView, 1);
        PersonalLoanStepBinding.sViewsWithIds.put(R.id.text_personal_loan, 2);
        PersonalLoanStepBinding.sViewsWithIds.put(R.id.text_step_label, 3);
        PersonalLoanStepBinding.sViewsWithIds.put(R.id.progress_step, 4);
        PersonalLoanStepBinding.sViewsWithIds.put(R.id.title, 5);
        PersonalLoanStepBinding.sViewsWithIds.put(R.id.description, 6);
        PersonalLoanStepBinding.sViewsWithIds.put(R.id.button_view, 7);
        PersonalLoanStepBinding.sViewsWithIds.put(R.id.button_apply, 8);
        PersonalLoanStepBinding.sViewsWithIds.put(R.id.button_resume, 9);
        PersonalLoanStepBinding.sViewsWithIds.put(R.id.button_approve, 10);
        PersonalLoanStepBinding.sViewsWithIds.put(R.id.button_contact, 11);
        PersonalLoanStepBinding.sViewsWithIds.put(R.id.button_chat, 12);
        PersonalLoanStepBinding.sViewsWithIds.put(R.id.button_start_new_application, 13);
        PersonalLoanStepBinding.sViewsWithIds.put(R.id.button_review_and_submit, 14);
        PersonalLoanStepBinding.sViewsWithIds.put(R.id.badge_leading, 15);
        PersonalLoanStepBinding.sViewsWithIds.put(R.id.badge_trailing_approved, 16);
        PersonalLoanStepBinding.sViewsWithIds.put(R.id.badge_trailing_pending_disbursement, 17);
    }
}
