/*
 * Binds a pending list screen. Slot 0 is the root ConstraintLayout with the app bar layout
 * included into slot 1. Slots 2 to 7 hold the list, swipe container, message text, two swipe
 * controls and an auto-scroll button. The constructor links the app bar back to this binding, tags
 * the root and invalidates. A rebind clears the flag and lets the app bar run its own pending
 * bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding3.AppBarBindingBase;
import au.com.valbetec.R;
import au.com.valbetec.views.custom.SwipeToAccept;

public final class PendingListBinding extends SwipeAcceptBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // Eight slots: the root, the included app bar and the six views in viewIdMap.
        includedLayouts = new IncludedLayouts(8);
        includedLayouts.setIncludes(
            0,
            new int[] {1},
            new int[] {
                R.layout.layout_appbar},
            new String[] {"layout_appbar"});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.list, 2);
        viewIdMap.put(R.id.swipe_container, 3);
        viewIdMap.put(R.id.text_view_message, 4);
        viewIdMap.put(R.id.slide_to_act_shadow, 5);
        viewIdMap.put(R.id.slide_to_act, 6);
        viewIdMap.put(R.id.button_auto_scroll, 7);
    }

    public long dirtyFlags = -1L;

    public PendingListBinding(View view) {
        this(view, mapBindings(view, 8, includedLayouts, viewIdMap));
    }

    private PendingListBinding(View view, Object[] bindings) {
        // Slot 6, slide_to_act, is passed before slot 5, its shadow. The message text in slot 4 is
        // not passed on.
        super(null, view,
            (AppBarBindingBase) bindings[1],
            (ImageButton) bindings[7],
            (ConstraintLayout) bindings[0],
            (RecyclerView) bindings[2],
            (SwipeToAccept) bindings[6],
            (SwipeToAccept) bindings[5],
            (FrameLayout) bindings[3]
        );
        if (this.appBarLayout != null) {
            this.appBarLayout.setContainedBinding(this);
        }
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        executeBindingsOn(this.appBarLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.appBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Writes 2, which nothing in this class tests bit by bit; any nonzero value counts as
            // pending.
            this.dirtyFlags = 2L;
        }
        this.appBarLayout.invalidateAll();
        requestRebind();
    }
}
