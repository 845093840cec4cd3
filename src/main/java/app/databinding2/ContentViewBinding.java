/*
 * Binds a layout whose only view is its content view. Slot 0 of the array from ViewBinding.M0,
 * called with no id table, becomes contentView. The constructor tags the root with this binding
 * and calls K0, and dirtyFlags then makes J0 true until G0 zeroes it.
 */
package app.databinding2;

import android.view.View;

import au.com.valbetec.R;

import v4.ViewBinding;

public final class ContentViewBinding extends AbstractSingleViewBinding {
    public long dirtyFlags;

    
    public ContentViewBinding(View bindingRoot) {
        super(bindingRoot, ((View) ViewBinding.M0(bindingRoot, 1, null, null)[0]), null);
        this.dirtyFlags = -1;
        this.contentView.setTag(null);
        bindingRoot.setTag(R.id.dataBinding, this);
        K0();
    }

    @Override
    public final void K0() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        N0();
    }
    
    @Override
    public final boolean J0() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void G0() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
        
}
