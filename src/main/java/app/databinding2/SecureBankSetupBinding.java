/*
 * Binds a bank setup screen and passes only two buttons and two text views to
 * TwoButtonTextBinding. Seventeen ids are mapped, but most of them, such as the images and the
 * other texts, are not kept. The constructor tags the root with this binding and calls
 * invalidateAll. pendingFlags then stays 1 until executeBindings clears it under the instance
 * lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class SecureBankSetupBinding extends TwoButtonTextBinding {

    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // Seventeen ids take slots 1 to 17; slot 0 is the root ConstraintLayout read in the
        // private constructor.
        viewIndexes.put(R.id.scroll_view, 1);
        viewIndexes.put(R.id.layout_top, 2);
        viewIndexes.put(R.id.image_guard, 3);
        viewIndexes.put(R.id.text_view_title, 4);
        viewIndexes.put(R.id.text_view_subtitle, 5);
        viewIndexes.put(R.id.text_view_cashout, 6);
        viewIndexes.put(R.id.text_view_budget, 7);
        viewIndexes.put(R.id.text_view_category, 8);
        viewIndexes.put(R.id.text_view_forecast, 9);
        viewIndexes.put(R.id.layout_bottom, 10);
        viewIndexes.put(R.id.ic_shield, 11);
        viewIndexes.put(R.id.ic_secure, 12);
        viewIndexes.put(R.id.text_view_secure, 13);
        viewIndexes.put(R.id.text_view_encryption, 14);
        viewIndexes.put(R.id.text_view_more_info, 15);
        viewIndexes.put(R.id.button_set_up_bank, 16);
        viewIndexes.put(R.id.button_skip, 17);
    }

    public long pendingFlags = -1;
    public SecureBankSetupBinding(View view) {
        // 18 is the root slot 0 plus the 17 mapped ids.
        this(view, v4.ViewBinding.mapBindings(view, 18, null, viewIndexes));
    }

    private SecureBankSetupBinding(View view, Object[] bindings) {
        // Buttons come from slots 16 (button_set_up_bank) and 17 (button_skip), then text views
        // from slots 6 (text_view_cashout) and 15 (text_view_more_info). A slot of the wrong type
        // throws ClassCastException.
        super(null, view, (MaterialButton) bindings[16],
                (MaterialButton) bindings[17],
                (MaterialTextView) bindings[6],
                (MaterialTextView) bindings[15]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the 1 set during construction, counts as pending.
            if (pendingFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1L;
        }
        // Requested after the lock is released, so the monitor is not held during the call.
        this.requestRebind();
    }
}
