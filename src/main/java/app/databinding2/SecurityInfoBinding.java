/*
 * Binds the security info panel. The constructor casts three slots of the array from
 * ViewBinding.M0 into the AbstractTitleMessageBinding fields, clears the tag on the
 * ConstraintLayout in slot 0, tags the root with itself under R.id.dataBinding and calls K0. The
 * lock-guarded dirtyFlags word is set by K0, reported by J0 and cleared by G0, and none of these
 * touches a view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class SecurityInfoBinding extends AbstractTitleMessageBinding {
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    
    public SecurityInfoBinding(View bindingRoot) {
        this(bindingRoot, ViewBinding.M0(bindingRoot, 10, null, viewsWithIds));
    }

    // Takes the views mapped from the layout in one pass.
    private SecurityInfoBinding(View bindingRoot, Object[] views) {
        // container_security is slot 4, message is slot 3 and title is slot 2, passed in the
        // base's container, message, title order.
        super(null, bindingRoot, ((ConstraintLayout) views[4]), ((MaterialTextView) views[3]), ((MaterialTextView) views[2]));
        // The K0 call at the end of this constructor overwrites the -1 with 0x1.
        this.dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag(null);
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
        
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.image, 1);
        viewsWithIds.put(R.id.title, 2);
        viewsWithIds.put(R.id.message, 3);
        viewsWithIds.put(R.id.container_security, 4);
        viewsWithIds.put(R.id.ic_shield, 5);
        viewsWithIds.put(R.id.ic_secure, 6);
        viewsWithIds.put(R.id.text_view_secure, 7);
        viewsWithIds.put(R.id.text_view_encryption, 8);
        viewsWithIds.put(R.id.button_close, 9);
    }
    
}
