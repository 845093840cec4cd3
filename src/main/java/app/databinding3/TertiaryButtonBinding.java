/*
 * Binds a single-MaterialButton layout. The constructor casts element 0 of a one-slot view array
 * to the button, clears that button's tag, tags the root with this binding under R.id.dataBinding
 * and calls K0, which sets dirtyFlags to 1. J0 reports true from then until G0 zeroes the flags.
 */
package app.databinding3;

import android.view.View;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;

import app.databinding2.MaterialButtonBaseBinding;

import v4.ViewBinding;

public final class TertiaryButtonBinding extends MaterialButtonBaseBinding {
    public long dirtyFlags = -1;

    public TertiaryButtonBinding(View view) {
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
