/*
 * Binds a layout with a title, a list and a confirm button, handing only the button and the
 * RecyclerView to ButtonRecyclerBinding. pendingFlags is guarded by the instance lock. It is 1
 * after invalidateAll, which the constructor calls last, and 0 after executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;

public final class BudgetConfirmBinding extends ButtonRecyclerBinding {

    public static final SparseIntArray viewIndexes = new SparseIntArray();

    public long pendingFlags = -1;
    static {
        // The five ids take slots 1 to 5; the root is read from slot 0.
        viewIndexes.put(R.id.scroll_view, 1);
        viewIndexes.put(R.id.container, 2);
        viewIndexes.put(R.id.title, 3);
        viewIndexes.put(R.id.list, 4);
        viewIndexes.put(R.id.button_confirm_budget, 5);
    }
    public BudgetConfirmBinding(View view) {
        // 6 covers the root slot 0 plus the five mapped ids.
        this(view, v4.ViewBinding.mapBindings(view, 6, null, viewIndexes));
    }

    private BudgetConfirmBinding(View view, Object[] bindings) {
        // The button comes from slot 5 (button_confirm_budget) and the list from slot 4 (list);
        // slots 1 to 3 are not passed on.
        super(null, view, (MaterialButton) bindings[5],
                (RecyclerView) bindings[4]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, so true is returned right after construction
            // and false only after executeBindings.
            if (this.pendingFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        this.requestRebind();
    }
}
