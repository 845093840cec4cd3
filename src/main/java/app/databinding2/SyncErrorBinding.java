/*
 * Binds a 4-slot array whose root slot 0 is a CardView, passing two text views and the card to
 * BaseSyncErrorBinding, which keeps slot 2 as titleView and slot 3 as subtitleView. No values are
 * bound: mDirtyFlags is set by requestRebind, cleared by executeBindings and read by
 * hasPendingBindings, each under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import au.com.valbetec.R;

import v4.ViewBinding;

public final class SyncErrorBinding extends BaseSyncErrorBinding {

    /**
     * The ids fill slots 1 to 3 after the root card, hence the 4 given to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.textview_sync_error, 2);
        sViewsWithIds.put(R.id.txt_last_updated, 3);
    }

    public long mDirtyFlags = -1L;

    public SyncErrorBinding(View root) {
        this(root, ViewBinding.mapBindings(root, 4, null, sViewsWithIds));
    }

    private SyncErrorBinding(View root, Object[] vars) {
        super(null, root, (TextView) vars[2], (TextView) vars[3], (CardView) vars[0]);
        // the image is not kept but is still cast, so a mismatched layout fails here
        AppCompatImageView varImage = (AppCompatImageView) vars[1];
        // cardView holds slot 0, the root card; its plain tag is cleared before the binding is
        // stored under the keyed R.id.dataBinding tag.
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
