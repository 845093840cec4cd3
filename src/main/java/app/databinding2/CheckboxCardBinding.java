/*
 * Binds a card row with a title, subtitle, checkbox, balance and value text. The constructor maps
 * the CardView root into seven slots, passes the subtitle, title and value to TripleTextBinding,
 * and only casts the container, checkbox and balance. A single dirty bit is set by invalidateAll
 * and cleared by executeBindings, which binds nothing itself.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class CheckboxCardBinding extends TripleTextBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to the slots read below, e.g. checkbox goes to slot 4 as MaterialCheckBox; slot
        // 0 is the root card.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.checkbox, 4);
        sViewsWithIds.put(R.id.balance, 5);
        sViewsWithIds.put(R.id.value, 6);
    }

    public CheckboxCardBinding(View v) {
        this(v, ViewBinding.mapBindings(v, 7, (IncludedLayouts) null, sViewsWithIds));
    }

    // Receives the views already mapped from the layout so they can be passed to the base binding.
    private CheckboxCardBinding(View v, Object[] bindings) {
        // The base takes the subtitle (slot 3), then the title (slot 2), then the value (slot 6).
        super((Object) null, v, (MaterialTextView) bindings[3], (MaterialTextView) bindings[2], (MaterialTextView) bindings[6]);
        MaterialTextView balanceView = (MaterialTextView) bindings[5];
        MaterialCheckBox checkBox = (MaterialCheckBox) bindings[4];
        ConstraintLayout container = (ConstraintLayout) bindings[1];

        ((CardView) bindings[0]).setTag((Object) null);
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
        synchronized (this) {
            this.mDirtyFlags = (long) 0;
        }
    }
}
