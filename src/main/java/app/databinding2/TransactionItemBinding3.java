/*
 * Binds a CardView-rooted item holding a ConstraintLayout, a title, a tag, an icon, an amount, a
 * status, a subtitle, a second logo with its text, and action and chat buttons. Every mapped view
 * is handed to CardListBaseBinding. executeBindings writes no view values; it just clears the
 * dirty word that invalidateAll sets to 1.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class TransactionItemBinding3 extends CardListBaseBinding {

    /**
     * Eleven ids fill slots 1 to 11, and slot 0 is the CardView, so mapBindings is asked for 12
     * slots.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.constraint, 1);
        viewIds.put(R.id.title, 2);
        viewIds.put(R.id.tra_tag, 3);
        viewIds.put(R.id.icon, 4);
        viewIds.put(R.id.amount, 5);
        viewIds.put(R.id.status, 6);
        viewIds.put(R.id.subtitle, 7);
        viewIds.put(R.id.indebted_logo, 8);
        viewIds.put(R.id.indebted_text, 9);
        viewIds.put(R.id.button_action, 10);
        viewIds.put(R.id.button_chat, 11);
    }
    public long dirtyFlags = -1L;

    public TransactionItemBinding3(View view) {
        // Maps the layout's views once and hands them to the constructor below.
        this(view, ViewBinding.mapBindings(view, 12, null, viewIds));
    }

    private TransactionItemBinding3(View view, Object[] bindings) {
        // The arguments go in slot order 5, 10, 11, 1, 0, 4, 8, 9, 6, 7, 2, 3, not in slot number
        // order, so a change to the id table means rechecking each index here.
        super(null, view, ((MaterialTextView) bindings[5]), ((MaterialButton) bindings[10]), ((MaterialButton) bindings[11]), ((ConstraintLayout) bindings[1]), ((CardView) bindings[0]), ((ImageView) bindings[4]), ((ImageView) bindings[8]), ((MaterialTextView) bindings[9]), ((MaterialTextView) bindings[6]), ((MaterialTextView) bindings[7]), ((MaterialTextView) bindings[2]), ((MaterialTextView) bindings[3]));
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
