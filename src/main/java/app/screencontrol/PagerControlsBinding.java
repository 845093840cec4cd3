/*
 * Concrete binding for a ConstraintLayout with a DotsIndicator, a create-account button and a
 * login button, mapped into four slots with slot 0 as the root. It has no expressions or includes.
 * Its flag lifecycle is the plain one: set to 1 by invalidateAll, cleared by executeBindings, and
 * reported nonzero by hasPendingBindings.
 */
package app.screencontrol;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;
import au.com.valbetec.view.custom.DotsIndicator;

import com.google.android.material.button.MaterialButton;

import v4.ViewBinding;

public final class PagerControlsBinding extends AbstractPagerControlsBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Slot 1 becomes dotsIndicator and slots 2 and 3 the two buttons, the order the private
        // constructor casts them in.
        sparseIntArray.put(R.id.dots_indicator, 1);
        sparseIntArray.put(R.id.button_create_account, 2);
        sparseIntArray.put(R.id.button_login, 3);
    }

    public PagerControlsBinding(View view) {
        this(view, ViewBinding.mapBindings(view, 4, null, viewsWithIds));
    }

    private PagerControlsBinding(View view, Object[] objArr) {
        // Slot 2 goes to the create-account parameter and slot 3 to login, matching the base's
        // argument order.
        super(null, view, (MaterialButton) objArr[2], (MaterialButton) objArr[3], (DotsIndicator) objArr[1]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // After construction hasPendingBindings returns true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that executeBindings and invalidateAll write under.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
