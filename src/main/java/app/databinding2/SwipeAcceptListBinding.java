/*
 * Concrete binding for a screen with an included app bar, a RecyclerView, a FrameLayout, two
 * SwipeToAccept views, an image button and a ProgressBar. The private constructor passes eight
 * slots to CashOutSummaryBinding and registers the app bar binding with setContainedBinding when
 * it is set. It then clears the plain tag of slot 0 and stores itself on the root. G0, J0 and K0
 * handle dirtyFlags under the lock, then forward to appBar, so the app bar's pending work counts
 * as this screen's.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding3.AppBarBindingBase;

import au.com.valbetec.R;
import au.com.valbetec.views.custom.SwipeToAccept;

public final class SwipeAcceptListBinding extends CashOutSummaryBinding {
/**
 * The included layouts data
 */
public static final IncludedLayouts includedLayouts;
/**
 * The views and their IDs data
 */
public static final SparseIntArray viewIdsMap;
/**
 * Dirty flags of the pending bindings
 */
public long dirtyFlags = -1L;
static {
    includedLayouts = new IncludedLayouts(9);
    // Slot 0, later read as a ConstraintLayout, is the first setIncludes argument. Slot 1 is the
    // app bar include, and slots 2 to 8 come from viewIdsMap, nine slots in all.
    includedLayouts.setIncludes(0,
        new int[] {1},
        new int[] {R.layout.layout_appbar},
        new String[] {"layout_appbar"}
    );
    viewIdsMap = new SparseIntArray();
    viewIdsMap.put(R.id.list, 2);
    viewIdsMap.put(R.id.swipe_container, 3);
    viewIdsMap.put(R.id.text_view_message, 4);
    viewIdsMap.put(R.id.slide_to_act_shadow, 5);
    viewIdsMap.put(R.id.slide_to_act, 6);
    viewIdsMap.put(R.id.button_auto_scroll, 7);
    viewIdsMap.put(R.id.progress_bar, 8);
}
/** 
 * Layout constructor for data binding
 */
public SwipeAcceptListBinding(View root) {
    this(root, M0(root, 9, includedLayouts, viewIdsMap));
}
/**
 * Binds the mapped views and included layouts
 */
private SwipeAcceptListBinding(View root, Object[] objects) {
    super(null, root, (AppBarBindingBase) objects[1], (ImageButton) objects[7], (ConstraintLayout) objects[0],
            (RecyclerView) objects[2], (ProgressBar) objects[8], (SwipeToAccept) objects[6],
            (SwipeToAccept) objects[5], (FrameLayout) objects[3]);
    if (this.appBar != null) {
        setContainedBinding(this.appBar);
    }
    final ConstraintLayout loadingState = (ConstraintLayout) objects[0];
    loadingState.setTag(null);
    root.setTag(R.id.dataBinding, this);
    K0();
}
/**
 * Execute any pending bindings
 */
@Override
public final void G0() {
    synchronized (this) {
        dirtyFlags = 0;
    }
    this.appBar.H0();
}
@Override
public final boolean J0() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (this.appBar.J0()) {
        return true;
    }
    return false;
}
/**
 * Invalidate all observable fields
 */
@Override
public final void K0() {
    synchronized (this) {
        // No bit of 0x2 is tested in this class, so any nonzero value only makes J0 true until G0
        // clears it.
        dirtyFlags = 0x2L;
    }
    this.appBar.K0();
    N0();
}
}
