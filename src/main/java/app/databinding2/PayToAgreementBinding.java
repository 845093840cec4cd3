/*
 * Binds the PayTo agreement card. The constructor casts slots of the array from ViewBinding.M0
 * into the AbstractPayToBinding fields, clears the tag on the card in slot 0, tags the root with
 * this binding and calls K0. dirtyFlags, read and written only under this object's lock, is set to
 * 0x1 by K0, reported by J0 and zeroed by G0, which updates no view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class PayToAgreementBinding extends AbstractPayToBinding {
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    
    public PayToAgreementBinding(View bindingRoot) {
        this(bindingRoot, ViewBinding.M0(bindingRoot, 5, null, viewsWithIds));
    }

    // Takes the views mapped from the layout in one pass.
    private PayToAgreementBinding(View bindingRoot, Object[] views) {
        // image_button_start_journey is slot 4 and becomes startButton; image_payto_logo is slot 2
        // and becomes logoButton.
        super(null, bindingRoot, ((ConstraintLayout) views[1]), ((ImageButton) views[4]), ((ImageButton) views[2]), ((MaterialTextView) views[3]));
        this.dirtyFlags = -1;
        ((MaterialCardView) views[0]).setTag(null);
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
        viewsWithIds.put(R.id.container, 1);
        viewsWithIds.put(R.id.image_payto_logo, 2);
        viewsWithIds.put(R.id.text_payto_agreement_setup, 3);
        viewsWithIds.put(R.id.image_button_start_journey, 4);
    }
    
}
