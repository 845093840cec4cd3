/*
 * Binds a 6-slot view array for a list screen whose root is a ConstraintLayout. It casts two
 * buttons and a RecyclerView into TwoButtonListBinding and stores the binding on the root. No
 * values are bound, so the only state is mDirtyFlags: requestRebind sets it to 0x1,
 * executeBindings clears it and hasPendingBindings reads it, each under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;

import v4.ViewBinding;

public final class BriviZoAccountsBinding extends TwoButtonListBinding {

    /**
     * Slot 0 is the root and the ids take slots 1 to 5, which is why mapBindings is asked for 6
     * slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.recycler_view_brivizo_accounts, 2);
        sViewsWithIds.put(R.id.button_no_salary, 3);
        sViewsWithIds.put(R.id.button_next, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }

    public long mDirtyFlags = -1L;

    public BriviZoAccountsBinding(View root) {
        this(root, ViewBinding.mapBindings(root, 6, null, sViewsWithIds));
    }

    private BriviZoAccountsBinding(View root, Object[] vars) {
        // The button in slot 4 is passed before the one in slot 3, following the base
        // constructor's parameter order.
        super(null, root, (MaterialButton) vars[4], (MaterialButton) vars[3], (RecyclerView) vars[2]);
        // views the base binding does not keep are still cast, so a mismatched layout fails here
        ProgressBar varProgressBar = (ProgressBar) vars[5];
        NestedScrollView varScrollView = (NestedScrollView) vars[1];
        ((ConstraintLayout) vars[0]).setTag(null);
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
