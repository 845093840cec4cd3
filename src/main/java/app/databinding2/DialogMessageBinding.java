/*
 * Binds the message-dialog layout. mapBindings fills eight slots from SPS_ID_TO_INDEX, with the
 * root LinearLayout at slot 0, and every slot is passed to the superclass. The binding keeps no
 * data besides dirtyFlags. invalidateAll sets that flag to 1 during construction, and
 * executeBindings clears it under the same lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;

import v4.ViewBinding;

public final class DialogMessageBinding extends AbstractDialogMessageBinding {
    public static final SparseIntArray SPS_ID_TO_INDEX = new SparseIntArray();

    static {
        SPS_ID_TO_INDEX.put(R.id.image,              1);
        SPS_ID_TO_INDEX.put(R.id.title,              2);
        SPS_ID_TO_INDEX.put(R.id.message, 3);
        SPS_ID_TO_INDEX.put(R.id.button_primary,          4);
        SPS_ID_TO_INDEX.put(R.id.button_secondary,              5);
        SPS_ID_TO_INDEX.put(R.id.button_secondary_add_on, 6);
        SPS_ID_TO_INDEX.put(R.id.button_tertiary,        7);
    }

    public long dirtyFlags = -1L;

    public DialogMessageBinding(final View view) {
        this(view, ViewBinding.mapBindings(view, 8, null, SPS_ID_TO_INDEX));
    }

    private DialogMessageBinding(final View view, final Object[] bindings) {
        // The four buttons come first, in slot order 4 to 7, then the root, the image, and the
        // message text ahead of the title.
        super(null, view, (MaterialButton) bindings[4], (MaterialButton) bindings[5],
            (MaterialButton) bindings[6], (MaterialButton) bindings[7],
            (LinearLayout) bindings[0], (ImageView) bindings[1],
            (TextView) bindings[3], (TextView) bindings[2]);

        // Clears the plain tag on the inherited dialogLayout field before the binding is attached
        // to the root under its own key.
        this.dialogLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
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

        this.requestRebind();
    }
}
