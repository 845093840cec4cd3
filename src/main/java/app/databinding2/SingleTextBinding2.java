/*
 * Binds a layout with one text view, taken from slot 0 of the array that ViewBinding.M0 returns
 * when called without an id table. The field initializer sets dirtyFlags to -1 once the super call
 * returns, and the constructor's K0 call then sets it to 0x1 until G0 zeroes it.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import au.com.valbetec.R;

import v4.ViewBinding;

public final class SingleTextBinding2 extends SingleTextBindingBase {
  
    public long dirtyFlags = -1;

    
    public SingleTextBinding2(View bindingRoot) {
        super(null, bindingRoot, ((TextView) ViewBinding.M0(bindingRoot, 1, null, null)[0]));
        this.textView.setTag(null);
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
