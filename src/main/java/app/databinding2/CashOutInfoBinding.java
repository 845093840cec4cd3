/*
 * Binds a four-slot layout onto ImageTextBinding: an image, a title and a subtitle under a
 * ConstraintLayout root. It has no includes and no expressions, so its dirty-flag methods only
 * track whether a rebind is pending: K0 sets mDirtyFlags to 1, G0 clears it, and J0 reports it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.textview.MaterialTextView;

public final class CashOutInfoBinding extends ImageTextBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public CashOutInfoBinding(final View view) {
        this(view, v4.ViewBinding.M0(view, 4, null, sViewsWithIds));
    }

    private CashOutInfoBinding(final View view, final Object[] array) {
        // Slot 3, R.id.cash_out_info_subtitle, is passed ahead of slot 2,
        // R.id.cash_out_info_title.
        super(null, view, (ImageView) array[1], (MaterialTextView) array[3], (MaterialTextView) array[2]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) array[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        this.K0();
    }

    // Only clears the dirty flags; there are no bound expressions.
    @Override
    public final void G0() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean J0() {
        // Reads the flags under the same lock that K0 and G0 use to write them.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    // Marks everything dirty and asks for a rebind.
    @Override
    public final void K0() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        N0();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        CashOutInfoBinding.sViewsWithIds.put(R.id.cash_out_info_image, 1);
        CashOutInfoBinding.sViewsWithIds.put(R.id.cash_out_info_title, 2);
        CashOutInfoBinding.sViewsWithIds.put(R.id.cash_out_info_subtitle, 3);
    }
}
