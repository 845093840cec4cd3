/*
 * Binds a cashed-out card showing an amount and a commencement date. Views are mapped into a
 * seven-slot array, and the card and two text views go to the superclass. A dirty flag under the
 * binding's lock marks pending bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;

import au.com.valbetec.R;

import com.google.android.material.textview.MaterialTextView;


import v4.ViewBinding;

public final class CashedOutBinding extends CardTextBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.label_cashed_out, 3);
        sViewsWithIds.put(R.id.amount, 4);
        sViewsWithIds.put(R.id.label_will_be_transferred, 5);
        sViewsWithIds.put(R.id.label_commence_date, 6);
    }

    public CashedOutBinding(View root) {
        this(root, ViewBinding.mapBindings(root, 7, (IncludedLayouts) null, sViewsWithIds));
    }

    private CashedOutBinding(View root, Object[] bindings) {
        // Slot 0, the top view of this layout, is cast to CardView here. Slot 4 is the amount and
        // slot 6 the commence-date label; the image and the two other labels are not passed.
        super((Object) null, root, (MaterialTextView) bindings[4], (CardView) bindings[0], (MaterialTextView) bindings[6]);
        this.mDirtyFlags = -1;
        this.cardView.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared; no view is written during this rebind.
            this.mDirtyFlags = 0;
        }
    }

}
