/*
 * Binds a 5-slot array whose root slot 0 is a CardView, passing the card, an icon and two text
 * views to CardSummaryBinding; the ConstraintLayout in slot 1 is only cast. No values are bound,
 * so mDirtyFlags is the whole state: requestRebind sets 0x1, executeBindings clears it and
 * hasPendingBindings tests it, each under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class CategoryCardBinding extends CardSummaryBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.icon, 4);
    }

    public long mDirtyFlags = -1L;

    public CategoryCardBinding(View root) {
        this(root, ViewBinding.mapBindings(root, 5, null, sViewsWithIds));
    }

    private CategoryCardBinding(View root, Object[] vars) {
        // Slot 3 is passed before slot 2, following the base constructor's order rather than slot
        // order.
        super(null, root, (CardView) vars[0], (ImageView) vars[4], (MaterialTextView) vars[3],
                (MaterialTextView) vars[2]);
        // views the base binding does not keep are still cast, so a mismatched layout fails here
        ConstraintLayout varContainer = (ConstraintLayout) vars[1];
        cardView.setTag(null);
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
