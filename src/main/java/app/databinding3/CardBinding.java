/*
 * Binds a card layout: a CardView root with a FrameLayout child found through the container id.
 * The constructor casts slots 0 and 1 of a two-entry view array into the base fields, clears the
 * card's tag, stores itself on the root under R.id.dataBinding and calls K0. J0 then stays true
 * until G0 sets dirtyFlags to 0.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import au.com.valbetec.R;

import v4.ViewBinding;

public final class CardBinding extends CardBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The container id maps to slot 1, which the constructor casts to the FrameLayout.
        sparseIntArray.put(R.id.container, 1);
    }

    public CardBinding(View view) {
        this(view, ViewBinding.M0(view, 2, null, sViewsWithIds));
    }

    private CardBinding(View view, Object[] views) {
        super((Object) null, view, (CardView) views[0], (FrameLayout) views[1]);
        this.cardView.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        K0();
    }

    @Override
    public final void G0() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean J0() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void K0() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        N0();
    }
}
