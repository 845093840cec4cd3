/*
 * Binds a card layout that has title and subtitle text views. Only the CardView in slot 0 goes to
 * the base class; the two text views are cast to check their types and are then dropped.
 * invalidateAll sets the dirty word to 1 and requests a rebind, and executeBindings only clears
 * it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;

import au.com.valbetec.R;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class CardTitleBinding extends CardBinding {

    /**
     * Ids for slots 1 and 2 of the mapBindings array; the card itself occupies slot 0.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.title, 1);
        viewIds.put(R.id.subtitle, 2);
    }
    public long dirtyFlags = -1L;

    public CardTitleBinding(View view) {
        // Maps the layout's views once and hands them to the constructor below.
        this(view, ViewBinding.mapBindings(view, 3, null, viewIds));
    }

    private CardTitleBinding(View view, Object[] bindings) {
        super(null, view, ((CardView) bindings[0]));
        // Only type-checked; these views are not kept.
        MaterialTextView subtitle = (MaterialTextView) bindings[2];
        MaterialTextView title = (MaterialTextView) bindings[1];
        // Clears the card's plain tag; the keyed tag set on the next line is stored separately and
        // stays.
        this.cardView.setTag(null);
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
