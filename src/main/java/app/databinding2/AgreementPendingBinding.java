/*
 * Binds a pending-agreement card. A static table maps four child view ids to array slots 1 to 4,
 * and the constructor turns them into a five-slot array. It hands the card, icon and text views to
 * the base class. The binding holds no variables, so a rebind only clears a dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import au.com.valbetec.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class AgreementPendingBinding extends CardSummaryBinding2 {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.text_agreement_timeout_time, 1);
        viewIdMap.put(R.id.text_minutes, 2);
        viewIdMap.put(R.id.text_finalize_agreement, 3);
        viewIdMap.put(R.id.btn_review_pending_agreement, 4);
    }

    /**
     * Starts at -1 with every bit set, so the binding reads as pending before the constructor's
     * invalidateAll sets it to 1. executeBindings clears it to 0, and hasPendingBindings then
     * reports false.
     */
    public long dirtyFlags = -1L;

    public AgreementPendingBinding(View view) {
        this(view, mapBindings(view, 5, null, viewIdMap));
    }

    private AgreementPendingBinding(View view, Object[] bindings) {
        super(null, view,
            (ImageView) bindings[4],
            (MaterialCardView) bindings[0],
            (MaterialTextView) bindings[1],
            (MaterialTextView) bindings[3],
            (MaterialTextView) bindings[2]
        );
        this.card.setTag(null);
        view.setTag(R.id.dataBinding, this);
    invalidateAll();
}


@Override
public final void executeBindings() {
    synchronized (this) {
        this.dirtyFlags = 0L;
    }

}

@Override
public final boolean hasPendingBindings() {
    synchronized (this) {
        if (this.dirtyFlags != 0) {
            return true;
        }
    }
    return false;
}

@Override
public final void invalidateAll() {
    synchronized (this) {
        this.dirtyFlags = 1L;
    }
    requestRebind();
}
}
