/*
 * Binds the explore screen. The constructor casts four slots of the array from ViewBinding.M0 into
 * the ButtonPanelBindingBase fields, tags the root with this binding and calls K0. K0 sets bit
 * 0x1, and G0, the only method here that touches a view, calls
 * AnalyticsLogger.applyBottomNavPadding on the scroll view only while that bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;

import app.binding.AnalyticsLogger;

import v4.ViewBinding;

public final class ExploreBinding extends ButtonPanelBindingBase {
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    
    public ExploreBinding(View bindingRoot) {
        this(bindingRoot, ViewBinding.M0(bindingRoot, 10, null, viewsWithIds));
    }

    // Takes the views mapped from the layout in one pass.
    private ExploreBinding(View bindingRoot, Object[] views) {
        super(null, bindingRoot, ((MaterialButton) views[9]), ((Button) views[4]), ((NestedScrollView) views[0]), ((TextView) views[2]));
        this.dirtyFlags = -1;
        this.scrollView.setTag(null);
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
        // Copies and clears the flags under the lock, then tests the copy outside it. For example,
        // after K0 the copy is 1; 1 & 0x1 is non-zero, so padding is applied, while a second G0
        // reads 0 and skips it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            AnalyticsLogger.applyBottomNavPadding(scrollView);
        }
    }
        
    static {
        // button_discover maps to slot 9 and button_lets_go to slot 4, which the constructor casts
        // to MaterialButton and Button respectively.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layout_explore_parent, 1);
        viewsWithIds.put(R.id.text_view_name, 2);
        viewsWithIds.put(R.id.text_view_header, 3);
        viewsWithIds.put(R.id.button_lets_go, 4);
        viewsWithIds.put(R.id.card_explore, 5);
        viewsWithIds.put(R.id.layout_explore, 6);
        viewsWithIds.put(R.id.title_discover, 7);
        viewsWithIds.put(R.id.text_discover, 8);
        viewsWithIds.put(R.id.button_discover, 9);
    }
    
}
