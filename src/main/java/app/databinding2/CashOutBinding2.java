/*
 * Binds the cash-out layout. The public constructor passes the root, 7 and the id-to-slot table
 * built in the static block to ViewBinding.M0; the private one casts chosen slots of the returned
 * array into the AbstractCashOutBinding fields. It then tags the root with itself and calls K0,
 * which sets dirtyFlags to 0x1 and calls N0. dirtyFlags is guarded by this object's lock; J0
 * reports it and G0 clears it, and G0 writes nothing to the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class CashOutBinding2 extends AbstractCashOutBinding {
    /**
     * Maps each view id to its slot in the array; slot 0, the scroll view, has no entry here. For
     * example, R.id.button_secondary maps to 6, which the constructor casts to the secondary
     * button.
     */
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    
    public CashOutBinding2(View bindingRoot) {
        this(bindingRoot, ViewBinding.M0(bindingRoot, 7, null, viewsWithIds));
    }

    // Takes the views mapped from the layout in one pass.
    private CashOutBinding2(View bindingRoot, Object[] views) {
        super(null, bindingRoot, ((MaterialButton) views[3]), ((MaterialButton) views[6]), ((LinearLayout) views[5]), ((NestedScrollView) views[0]), ((MaterialTextView) views[2]), ((MaterialTextView) views[1]));
        // -1 sets every bit, but the K0 call at the end replaces it with 0x1 before the
        // constructor returns.
        this.dirtyFlags = -1;
        this.scrollView.setTag(null);
        // Stores this binding under the R.id.dataBinding key, separate from the plain tag cleared
        // above, so holders of the root can fetch it with getTag(R.id.dataBinding).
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
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.subtitle, 2);
        viewsWithIds.put(R.id.button_primary, 3);
        viewsWithIds.put(R.id.container, 4);
        viewsWithIds.put(R.id.cash_out_info_root, 5);
        viewsWithIds.put(R.id.button_secondary, 6);
    }
    
}
