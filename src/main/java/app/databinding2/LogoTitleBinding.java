/*
 * Binds the logo-and-title row. The constructor casts slots of the array from ViewBinding.M0 into
 * the AbstractLogoTitleBinding fields, tags the root with itself under R.id.dataBinding and calls
 * K0. The dirty word is set by K0, reported by J0 and cleared by G0, and no view is updated from
 * it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class LogoTitleBinding extends AbstractLogoTitleBinding {
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    
    public LogoTitleBinding(View bindingRoot) {
        this(bindingRoot, ViewBinding.M0(bindingRoot, 4, null, viewsWithIds));
    }

    // Takes the views mapped from the layout in one pass.
    private LogoTitleBinding(View bindingRoot, Object[] views) {
        // Slot order follows the base parameters: image_forward is 3, image_logo is 1, the
        // container is slot 0 and text_view_title is 2.
        super(null, bindingRoot, ((ImageView) views[3]), ((ImageView) views[1]), ((ConstraintLayout) views[0]), ((MaterialTextView) views[2]));
        this.dirtyFlags = -1;
        this.container.setTag(null);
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
        viewsWithIds.put(R.id.image_logo, 1);
        viewsWithIds.put(R.id.text_view_title, 2);
        viewsWithIds.put(R.id.image_forward, 3);
    }
    
}
