/*
 * Binds a transaction row layout and passes its root and four child views to
 * TransactionRowBinding. Construction tags the root with the binding and ends with invalidateAll.
 * The pendingFlags field then moves between 1 and 0 under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.textview.MaterialTextView;

public final class TransactionItemBinding2 extends TransactionRowBinding {

    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // Four ids take slots 1 to 4; the row's root ConstraintLayout is slot 0.
        viewIndexes.put(R.id.icon, 1);
        viewIndexes.put(R.id.title, 2);
        viewIndexes.put(R.id.amount, 3);
        viewIndexes.put(R.id.subtitle, 4);
    }

    public long pendingFlags = -1;
    public TransactionItemBinding2(View view) {
        // 5 is the root slot plus the four mapped ids.
        this(view, v4.ViewBinding.mapBindings(view, 5, null, viewIndexes));
    }

    private TransactionItemBinding2(View view, Object[] bindings) {
        // In superclass order: amount (slot 3), root (slot 0), icon (slot 1), subtitle (slot 4)
        // and title (slot 2). The root layout therefore also becomes the container field.
        super(null, view, (MaterialTextView) bindings[3],
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[1],
                (MaterialTextView) bindings[4],
                (MaterialTextView) bindings[2]);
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
            if (this.pendingFlags != 0L) {
                // Returns true for any non-zero value, so only executeBindings makes this false.
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        this.requestRebind();
    }
}
