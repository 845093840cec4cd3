/*
 * Binds a message card screen with a title, subtitle, a card holding a message, a logo and three
 * buttons. The view tree is mapped into a nine-slot array and seven views are passed to the
 * superclass. A single dirty flag, read and written under the binding's lock, tracks whether
 * bindings are pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


import v4.ViewBinding;

public final class CardMessageBinding extends DisconnectDialogBinding  {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.card, 3);
        sViewsWithIds.put(R.id.card_message, 4);
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.button_primary, 6);
        sViewsWithIds.put(R.id.button_secondary, 7);
        sViewsWithIds.put(R.id.button_tertiary, 8);
    }

    public CardMessageBinding(View root) {
        this(root, ViewBinding.mapBindings(root, 9, (IncludedLayouts) null, sViewsWithIds));
    }

    private CardMessageBinding(View root, Object[] bindings) {
        // The buttons come first (slots 6, 7, 8), then the card (3), then the three texts in
        // descending slot order: message 4, subtitle 2, title 1. The logo in slot 5 is not passed.
        super((Object) null, root,
                (MaterialButton) bindings[6],
                (MaterialButton) bindings[7],
                (MaterialButton) bindings[8],
                (CardView) bindings[3],
                (MaterialTextView) bindings[4],
                (MaterialTextView) bindings[2],
                (MaterialTextView) bindings[1]);
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Runs after the root tag is set, so the rebind it requests starts from a fully wired
        // binding. It also overwrites the -1 above with 1.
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
            this.mDirtyFlags = 0;
        }
    }

}
