/*
 * Binds a one-button layout: the single mapped view becomes actionButton, the binding is stored on
 * the given view, and a dirty flag tracks whether a rebind is pending.
 */
package app.databinding2;

import android.view.View;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;

import v4.ViewBinding;

public final class ButtonBinding extends SingleButtonBinding2 {


    public long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    public ButtonBinding(
            View view) {
        // With no include or id map, the one-slot array holds only slot 0, cast to MaterialButton.
        // A view of another type throws ClassCastException here.
        super(null, view, (MaterialButton) ViewBinding.mapBindings(view, 1, null, null)[0]);
        this.actionButton.setTag(null);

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
