/*
 * Binds a FrameLayout that contains a fragment container and a progress bar. Only the fragment
 * container reaches the base class; the progress bar is type-checked and not kept. invalidateAll
 * writes 1 and calls requestRebind, executeBindings resets the word to 0 without touching any
 * view, and hasPendingBindings reports whether it is non-zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentContainerView;

import au.com.valbetec.R;

import v4.ViewBinding;

public final class CashOutBinding extends FragmentContainerBaseBinding {

    /**
     * The fragment container goes to slot 1 and the progress bar to slot 2 of the array that
     * mapBindings returns.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.cash_out_nav_host_fragment, 1);
        viewIds.put(R.id.progress_bar, 2);
    }
    public long dirtyFlags = -1L;

    public CashOutBinding(View view) {
        // Maps the layout's views once and hands them to the constructor below.
        this(view, ViewBinding.mapBindings(view, 3, null, viewIds));
    }

    private CashOutBinding(View view, Object[] bindings) {
        super(null, view, ((FragmentContainerView) bindings[1]));
        // Only type-checked; this view is not kept.
        ProgressBar progressBar = (ProgressBar) bindings[2];
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
