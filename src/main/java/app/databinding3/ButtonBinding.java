/*
 * Binds a layout made of one MaterialButton. The constructor takes element 0 of a one-slot view
 * array as the button, clears the button's tag, stores itself on the root under R.id.dataBinding
 * and calls K0. K0 sets dirtyFlags to 1, so J0 returns true until G0 sets it back to 0.
 */
package app.databinding3;

import android.view.View;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;

import app.databinding2.MaterialButtonBaseBinding;

import v4.ViewBinding;

public final class ButtonBinding extends MaterialButtonBaseBinding {
    public long dirtyFlags = -1;

    public ButtonBinding(View view) {
        super((Object) null, view, (MaterialButton) ViewBinding.M0(view, 1, null, null)[0]);
        this.button.setTag((Object) null);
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
