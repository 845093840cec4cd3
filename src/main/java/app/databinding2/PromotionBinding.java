/*
 * Binds the promotion layout. mapBindings fills four slots, with the root ConstraintLayout at 0,
 * and the message and title text views go to the superclass. dirtyFlags alone tracks pending work:
 * invalidateAll sets it and executeBindings clears it, both under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import v4.ViewBinding;

public final class PromotionBinding extends TwoTextBinding {
    public static final SparseIntArray SPS_ID_TO_INDEX = new SparseIntArray();

    static {
        SPS_ID_TO_INDEX.put(R.id.image_promotion, 1);
        SPS_ID_TO_INDEX.put(R.id.text_promotion_title, 2);
        SPS_ID_TO_INDEX.put(R.id.text_promotion_message, 3);
    }

    public            long                    dirtyFlags = -1L;

    public PromotionBinding(final View view) {
        this(view, ViewBinding.mapBindings(view, 4, null, SPS_ID_TO_INDEX));
    }

    private PromotionBinding(final View view, final Object[] bindings) {
        // Passes the message from slot 3 ahead of the title from slot 2.
        super(null, view, (TextView) bindings[3], (TextView) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the flag before requestRebind, so hasPendingBindings already returns true when the
     * request is made.
     */
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
