/*
 * Binds a transaction details layout. Views are mapped into a nine-slot array, and an icon and
 * five text views go to TransactionItemBindingBase. A dirty flag under the binding's lock marks
 * pending bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import au.com.valbetec.R;


import v4.ViewBinding;

public final class TransactionDetailsBinding extends TransactionItemBindingBase {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The eight ids fill slots 1 to 8, and slot 0 is the top CoordinatorLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_details, 1);
        sViewsWithIds.put(R.id.text_view_description, 2);
        sViewsWithIds.put(R.id.text_view_date, 3);
        sViewsWithIds.put(R.id.text_view_amount, 4);
        sViewsWithIds.put(R.id.text_view_category_name, 5);
        sViewsWithIds.put(R.id.text_view_account, 6);
        sViewsWithIds.put(R.id.image_view_transaction_icon, 7);
        sViewsWithIds.put(R.id.image_view_category_icon, 8);
    }

    public TransactionDetailsBinding(View root) {
        this(root, ViewBinding.mapBindings(root, 9, (IncludedLayouts) null, sViewsWithIds));
    }

    private TransactionDetailsBinding(View root, Object[] bindings) {
        // Arguments meet the superclass parameters icon, descriptionText, dateText, amountText,
        // categoryText and accountText by position only, so each slot index decides which field a
        // view lands in. The layout_details container (1) and the transaction icon (7) are not
        // passed.
        super((Object) null, root, (AppCompatImageView) bindings[8], (TextView) bindings[6],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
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
            // Only the flag is cleared; no text or image is set here.
            this.mDirtyFlags = 0;
        }
    }

}
