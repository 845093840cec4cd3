/*
 * Concrete binding for the ad screen. A five-slot table is built once per class: slot 0 is the
 * root, slot 1 the included pager-controls layout, and slots 2 to 4 the image, overlay and text.
 * The constructor maps the view into that table, hands the slots to the base and links the
 * included binding back to this one. dirtyFlags, guarded by the instance lock, records pending
 * work; each rebind also runs the included binding.
 */
package app.screencontrol;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding.IncludedLayouts;

import v4.ViewBinding;

public final class AdScreenControlBinding2 extends AbstractAdScreenControlBinding {
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        // The 5 here must equal the count passed to mapBindings, or the included layout's slot
        // falls outside the table.
        includedLayouts = new IncludedLayouts(5);
        includedLayouts.setIncludes(0, new int[]{1}, new int[]{R.layout.layout_component_ad_screen_control}, new String[]{"layout_component_ad_screen_control"});

        viewsWithIds = new SparseIntArray();
        // These slot numbers index the array mapBindings returns. The private constructor casts
        // slot 2 to ImageView, 3 to View and 4 to MaterialTextView.
        viewsWithIds.put(R.id.image, 2);
        viewsWithIds.put(R.id.overlay, 3);
        viewsWithIds.put(R.id.text, 4);
    }

    public AdScreenControlBinding2(View view) {
        this(view, ViewBinding.mapBindings(view, 5, includedLayouts, viewsWithIds));
    }

    private AdScreenControlBinding2(View view, Object[] bindings) {
        super(null, view, (ConstraintLayout) bindings[0], (AbstractPagerControlsBinding) bindings[1], (ImageView) bindings[2], (View) bindings[3], (MaterialTextView) bindings[4]);
        // Overwritten at once by invalidateAll below, so after construction dirtyFlags is 2 and
        // hasPendingBindings returns true.
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        if (this.pagerControls != null) {
            this.pagerControls.setContainedBinding(this);
        }
        // Tags the view under R.id.dataBinding, so code holding only the view can reach this
        // binding with getTag.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the child runs, so an invalidation that
            // arrives during the child's work is not lost.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.pagerControls);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // With no own flags left, the answer rests on the included binding.
        return this.pagerControls.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses 2 where the other bindings here use 1; any nonzero value is enough for
            // hasPendingBindings.
            this.dirtyFlags = 2;
        }
        this.pagerControls.invalidateAll();
        requestRebind();
    }
}
