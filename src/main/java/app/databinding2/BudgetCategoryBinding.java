/*
 * Binds a 6-slot array whose root slot 0 is a CardView, passing the card and all five id slots to
 * CircleProgressBinding and storing the binding on the root. Nothing is bound: requestRebind sets
 * mDirtyFlags to 0x1, executeBindings clears it and hasPendingBindings reports whether it is
 * nonzero, each under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import au.com.valbetec.R;
import au.com.valbetec.views.custom.CircleSeekbar;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class BudgetCategoryBinding extends CircleProgressBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_budget, 1);
        sViewsWithIds.put(R.id.image_view_category_icon, 2);
        sViewsWithIds.put(R.id.text_view_category_name, 3);
        sViewsWithIds.put(R.id.textview_budget_spent, 4);
        sViewsWithIds.put(R.id.text_view_budget_left, 5);
    }

    public long mDirtyFlags = -1L;

    public BudgetCategoryBinding(View root) {
        this(root, ViewBinding.mapBindings(root, 6, null, sViewsWithIds));
    }

    private BudgetCategoryBinding(View root, Object[] vars) {
        // Slot 0, the root, is cast to CardView and passed to the base along with all five id
        // slots, so every slot is kept. The argument order follows the base constructor, not slot
        // order.
        super(null, root, (CardView) vars[0], (ImageView) vars[2], (CircleSeekbar) vars[1], (TextView) vars[5],
                (MaterialTextView) vars[3], (MaterialTextView) vars[4]);
        // Clears the card's plain tag before the binding is stored under the keyed
        // R.id.dataBinding tag on the root.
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
