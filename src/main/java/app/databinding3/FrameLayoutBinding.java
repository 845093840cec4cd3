/*
 * Binds a layout that is a lone FrameLayout. The constructor casts slot 0 of a one-entry view
 * array into the base field, clears its tag, stores this binding on the root under
 * R.id.dataBinding and calls K0. dirtyFlags then stays non-zero, and J0 stays true, until G0 sets
 * it to 0.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import au.com.valbetec.R;

import v4.ViewBinding;

public final class FrameLayoutBinding extends FrameBindingBase {
    public long dirtyFlags = -1;

    public FrameLayoutBinding(View view) {
        super((Object) null, view, (FrameLayout) ViewBinding.M0(view, 1, null, null)[0]);
        this.frameLayout.setTag((Object) null);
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
