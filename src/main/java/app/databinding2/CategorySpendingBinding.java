/*
 * Binds a category spending row whose root is a ShimmerConstraintLayout. The icon, progress bar,
 * root and two text views are passed to LoadingStateBinding. Like the other concrete bindings, it
 * tracks one pendingFlags value under the instance lock: invalidateAll sets it to 1 at the end of
 * construction, and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import au.com.valbetec.R;

import com.facebook.shimmer.ShimmerConstraintLayout;

public final class CategorySpendingBinding extends LoadingStateBinding{

    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // Four ids take slots 1 to 4; the shimmer root has no entry and is read from slot 0.
        viewIndexes.put(R.id.image_view_context_icon, 1);
        viewIndexes.put(R.id.textview_category_name, 2);
        viewIndexes.put(R.id.textview_category_transaction_amount, 3);
        viewIndexes.put(R.id.progress_bar_spent, 4);
    }

    public long pendingFlags = -1;
    public CategorySpendingBinding(View view) {
        // 5 is the root slot plus the four mapped ids.
        this(view, v4.ViewBinding.mapBindings(view, 5, null, viewIndexes));
    }

    private CategorySpendingBinding(View view, Object[] bindings) {
        // The root in slot 0 is passed as the shimmer argument and also has its plain tag cleared
        // below. The text views follow in the order name (slot 2), then amount (slot 3).
        super(null, view, (AppCompatImageView) bindings[1],
                (ProgressBar) bindings[4],
                (ShimmerConstraintLayout) bindings[0],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        ShimmerConstraintLayout shimmer = (ShimmerConstraintLayout) bindings[0];
        shimmer.setTag(null);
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
            // Returns true for any non-zero value, including the 1 left by invalidateAll in the
            // constructor.
            if (this.pendingFlags != 0L) {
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
