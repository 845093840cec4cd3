package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.binding.AnalyticsLogger;
import au.com.valbetec.R;

import v4.ViewBinding;

/**
 * Slots: 0 root scroll view, 1 container, 2 logo, 3 title, 4 subtitle. Only the scroll view is
 * kept.
 */
public final class ScrollInfoBinding extends ScrollViewBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.container, 1);
        viewIds.put(R.id.image_action_logo, 2);
        viewIds.put(R.id.title, 3);
        viewIds.put(R.id.subtitle, 4);
    }
    public long dirtyFlags = -1L;

    public ScrollInfoBinding(View view) {
        // Maps the layout's views once and hands them to the constructor below.
        this(view, ViewBinding.mapBindings(view, 5, null, viewIds));
    }

    private ScrollInfoBinding(View view, Object[] bindings) {
        super(null, view, ((NestedScrollView) bindings[0]));
        // Only type-checked; these views are not kept.
        LinearLayout container = (LinearLayout) bindings[1];
        ImageView actionLogo = (ImageView) bindings[2];
        TextView subtitle = (TextView) bindings[4];
        TextView title = (TextView) bindings[3];
        this.scrollView.setTag(null);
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
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1 is set both by the initial -1 and by invalidateAll. The scroll view therefore
        // gets its bottom padding on the first pass and after each invalidation, not on a pass with no
        // flags set.
        if ((flags & 1) != 0) {
            AnalyticsLogger.applyBottomNavPadding(this.scrollView);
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
