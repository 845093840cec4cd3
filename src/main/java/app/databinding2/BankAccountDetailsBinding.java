/*
 * Binds a 21-slot view array for a screen whose root is a ConstraintLayout. The constructor casts
 * twelve of the slots into the SettingsRowBinding base and stores the binding on the root view. No
 * data values are bound, so the binding's only state is mDirtyFlags: requestRebind sets it and
 * hasPendingBindings reads it, both under the instance lock, and executeBindings only clears it.
 * The constructor ends with requestRebind, so a new binding reports pending work until its first
 * executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class BankAccountDetailsBinding extends SettingsRowBinding {

    /**
     * Maps each layout view id to its slot in the array returned by mapBindings. Slot 0 is kept
     * for the root, so the 20 ids fill slots 1 to 20 and the array needs 21 slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.text_view_message, 3);
        sViewsWithIds.put(R.id.account_name_container, 4);
        sViewsWithIds.put(R.id.image_account_name, 5);
        sViewsWithIds.put(R.id.text_account_name, 6);
        sViewsWithIds.put(R.id.label_bsb, 7);
        sViewsWithIds.put(R.id.text_bsb, 8);
        sViewsWithIds.put(R.id.label_account_number, 9);
        sViewsWithIds.put(R.id.text_account_number, 10);
        sViewsWithIds.put(R.id.checkbox_joint_account, 11);
        sViewsWithIds.put(R.id.checkbox_label, 12);
        sViewsWithIds.put(R.id.bullet_1_dot, 13);
        sViewsWithIds.put(R.id.bullet_1, 14);
        sViewsWithIds.put(R.id.bullet_2_dot, 15);
        sViewsWithIds.put(R.id.bullet_2, 16);
        sViewsWithIds.put(R.id.bullet_3_dot, 17);
        sViewsWithIds.put(R.id.bullet_3, 18);
        sViewsWithIds.put(R.id.button_chat, 19);
        sViewsWithIds.put(R.id.button_next, 20);
    }

    /**
     * Starts with every bit set. The constructor narrows it to 0x1 through requestRebind, and
     * executeBindings resets it to 0, the only value for which hasPendingBindings returns false.
     */
    public long mDirtyFlags = -1L;

    public BankAccountDetailsBinding(View root) {
        // The count 21 covers slot 0 plus slots 1 to 20 from sViewsWithIds, so a new id placed at
        // slot 21 needs this count raised too.
        this(root, ViewBinding.mapBindings(root, 21, null, sViewsWithIds));
    }

    private BankAccountDetailsBinding(View root, Object[] vars) {
        // The arguments follow the base constructor's parameter order, not slot order: slot 14
        // comes first and slot 8 last, so each cast has to match the parameter it lands in.
        super(null, root, (MaterialTextView) vars[14], (MaterialTextView) vars[16], (MaterialTextView) vars[18],
                (ImageView) vars[17], (MaterialButton) vars[19], (MaterialButton) vars[20],
                (SwitchMaterial) vars[11], (MaterialTextView) vars[12], (ImageView) vars[5],
                (MaterialTextView) vars[6], (MaterialTextView) vars[10], (MaterialTextView) vars[8]);
        // views the base binding does not keep are still cast, so a mismatched layout fails here
        LinearLayout varAccountNameContainer = (LinearLayout) vars[4];
        ImageView varBullet1Dot = (ImageView) vars[13];
        ImageView varBullet2Dot = (ImageView) vars[15];
        LinearLayout varContainer = (LinearLayout) vars[2];
        MaterialTextView varLabelAccountNumber = (MaterialTextView) vars[9];
        MaterialTextView varLabelBsb = (MaterialTextView) vars[7];
        NestedScrollView varScrollView = (NestedScrollView) vars[1];
        MaterialTextView varTextViewMessage = (MaterialTextView) vars[3];
        ((ConstraintLayout) vars[0]).setTag(null);
        // Clears the root layout's plain tag, then stores this binding under the R.id.dataBinding
        // key, which is a separate keyed tag, so code holding only the view can get the binding
        // back.
        root.setTag(R.id.dataBinding, this);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock that requestRebind and executeBindings write under, so a flag
        // set on another thread is seen here.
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
            // Replaces the flags rather than ORing into them; with only one bit in use the two
            // give the same result.
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared; no view is written.
            mDirtyFlags = 0L;
        }
    }

}
