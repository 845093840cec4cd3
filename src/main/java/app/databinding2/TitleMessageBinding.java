/*
 * Binds a card with a title and a message text inside a ConstraintLayout, passing all three views
 * to TwoTextCardBinding. The constructor maps three slots by id, clears the container's tag,
 * stores this binding on the given view and marks it dirty with 0x01.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class TitleMessageBinding extends TwoTextCardBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.message, 2);
    }

    public long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    public TitleMessageBinding(
            View view) {
        this(view, ViewBinding.mapBindings(view, 3, null, sViewsWithIds));
    }

    private TitleMessageBinding(View view, Object[] bindings) {
        // Slot 1 is the title, slot 2 the message and slot 0 the container. Both texts are
        // MaterialTextView, so swapping them would compile and bind the wrong views.
        super(null, view, (MaterialTextView) bindings[1], (MaterialTextView) bindings[2], (ConstraintLayout) bindings[0]);
        this.containerLayout.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x01L;
        }

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }

        }
        return false;
    }
}
