/*
 * Binds the repayment options list, which nests one binding for the installment row. The
 * constructor casts slots of the array from ViewBinding.M0 into the ListScreenBindingBase fields,
 * clears the tags on the root and footer layouts, hands itself to the base's toolbar binding and
 * tags the root before calling K0. K0 sets bit 0x2 and also calls the toolbar's K0; J0 reports
 * either as dirty, and G0 clears the flags and calls H0 on the toolbar on every run.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.valbetec.R;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class RepaymentOptionsBinding extends ListScreenBindingBase {
    /**
     * Slot 2, under parent slot 1, is tied to row_tra_installment in the static block; the
     * constructor casts that slot to AmountFeesBinding.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(8);
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    
    public RepaymentOptionsBinding(View bindingRoot) {
        this(bindingRoot, ViewBinding.M0(bindingRoot, 8, includes, viewsWithIds));
    }

    // Takes the views mapped from the layout in one pass.
    private RepaymentOptionsBinding(View bindingRoot, Object[] views) {
        super(null, bindingRoot, ((ConstraintLayout) views[0]), ((LinearLayout) views[1]), ((AmountFeesBinding) views[2]), ((MaterialTextView) views[5]), ((RecyclerView) views[6]));
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.footerLayout.setTag(null);
        if (this.toolbar != null) {
            this.toolbar.setContainedBinding(this);
        }
        bindingRoot.setTag(R.id.dataBinding, this);
        K0();
    }

    @Override
    public final void K0() {
        synchronized(this) {
            this.dirtyFlags = 0x2;
        }
        this.toolbar.K0();
        N0();
    }
    
    @Override
    public final boolean J0() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.J0()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void G0() {
        // No bits are tested, so the 0x2 set by K0 matters only to J0 until this clear.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        this.toolbar.H0();
    }
    
    static {
        String[] includedLayouts = {"row_tra_installment"};
        includes.setIncludes(1, new int[]{2}, new int[] {R.layout.row_tra_installment}, includedLayouts);
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title, 3);
        viewsWithIds.put(R.id.tra_repayment_upper_text, 4);
        viewsWithIds.put(R.id.tra_repayment_lower_text, 5);
        viewsWithIds.put(R.id.tra_repayment_options, 6);
        viewsWithIds.put(R.id.total_container, 7);
    }
    
}
