/*
 * Maps the PIN lock content layout into a six-slot array and passes the views to its base class.
 * No variables are bound: executeBindings just clears the dirty flag, and invalidateAll sets it
 * and requests a rebind. It includes no other binding layout, so null is passed for the include
 * table.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;
import au.com.valbetec.security.custom.PinLockView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class PinLockContentBinding extends PinLockContentBase {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {

        // Slot 0 is the root. These five ids fill slots 1 to 5 in layout order.
        viewsWithIds.put(R.id.image_view_logo, 1);

        viewsWithIds.put(R.id.text_view_initial, 2);

        viewsWithIds.put(R.id.text_view_title, 3);

        viewsWithIds.put(R.id.pinlock, 4);

        viewsWithIds.put(R.id.button_forgot_passcode, 5);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flag is checked, since there is no included binding.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public PinLockContentBinding(View root) {
        // Six is the root plus the five id entries.
        this(root, ViewBinding.mapBindings(root, 6, null, viewsWithIds));
    }

    private PinLockContentBinding(View root, Object[] bindings) {
        // For example, bindings[4] is the pinlock view, and bindings[0] is the root, passed as
        // pinlockLayout.
        super(null, root,
                (MaterialButton) bindings[5], (ImageView) bindings[1], (ConstraintLayout) bindings[0], (PinLockView) bindings[4], (MaterialTextView) bindings[2], (MaterialTextView) bindings[3]
        );
        // The root layout's tag is cleared before the root is tagged with this binding.
        this.pinlockLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

}
