/*
 * Concrete binding for a bill card built from an object array. The public constructor passes the
 * root, a count of 6 and viewIdsMap to M0, then hands the resulting array to the private
 * constructor. That constructor casts slots 1 to 5 into the parent's constructor, tags the views
 * and calls K0. dirtyFlags then tracks pending work under the object's lock: K0 sets it nonzero,
 * J0 reports whether it is nonzero, and G0 clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import au.com.valbetec.R;

import com.facebook.shimmer.ShimmerConstraintLayout;

public final class BillCardBinding extends ShimmerLoadingBinding {
/**
 * The views and their IDs data
 */
public static final SparseIntArray viewIdsMap;
/**
 * Dirty flags of the pending bindings
 */
public long dirtyFlags = -1L;
static {
    // Each value is the objects slot that the private constructor reads for that id. For example,
    // textview_bill_amount maps to 4, and objects[4] goes in as a TextView.
    viewIdsMap = new SparseIntArray();
    viewIdsMap.put(R.id.shimmer_container, 1);
    viewIdsMap.put(R.id.image_view_bill_category_icon, 2);
    viewIdsMap.put(R.id.textview_bill_description, 3);
    viewIdsMap.put(R.id.textview_bill_amount, 4);
    viewIdsMap.put(R.id.textview_bill_due, 5);
}
/** 
 * Layout constructor for data binding
 */
public BillCardBinding(View root) {
    this(root, M0(root, 6, null, viewIdsMap));
}
/**
 * Binds the mapped views
 */
private BillCardBinding(View root, Object[] objects) {
    super(null, root, (AppCompatImageView) objects[2], (ShimmerConstraintLayout) objects[1],
            (TextView) objects[4], (TextView) objects[3], (TextView) objects[5]);
    final CardView root2 = (CardView) objects[0];
    root2.setTag(null);
    // setTag(null) above touches only the plain tag, so it leaves this keyed tag alone even if
    // both calls hit the same view.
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
}
@Override
public final boolean J0() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
}
/**
 * Invalidate all observable fields
 */
@Override
public final void K0() {
    synchronized (this) {
        dirtyFlags = 0x1L;
    }
    N0();
}
}
