/*
 * Binds a swipe-refresh layout that wraps a list, and applies bottom navigation padding to the
 * list on a rebind that follows an invalidation. The layout has no id map; its two slots hold the
 * root SwipeRefreshLayout (slot 0) and the RecyclerView (slot 1).
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import au.com.valbetec.R;

import app.binding.AnalyticsLogger;
import v4.ViewBinding;

public final class SwipeRefreshRecyclerBinding extends RefreshListBinding {
    public long mDirtyFlags = -1L;

    public SwipeRefreshRecyclerBinding(View v) {
        this(v, ViewBinding.mapBindings(v, 2, (IncludedLayouts) null, (SparseIntArray) null));
    }

    // Receives the views already mapped from the layout so they can be passed to the base binding.
    private SwipeRefreshRecyclerBinding(View v, Object[] bindings) {
        super((Object) null, v, (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[0]);
        this.recyclerView.setTag((Object) null);
        this.refreshLayout.setTag((Object) null);
        v.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            long flags = 1;
            this.mDirtyFlags = flags;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so an invalidateAll that arrives
            // during the padding step sets the bit again for the next pass instead of being lost;
            // e.g. after construction the first pass sees 1 and pads, while a second pass with no
            // invalidation sees 0 and skips.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = (long) 0;
        }
        // invalidateAll sets bit 1, so the list gets its bottom padding adapter once per
        // invalidation.
        if ((dirtyFlags & ((long) 1)) != 0) {
            AnalyticsLogger.applyBottomNavPadding(this.recyclerView);
        }
    }
}
