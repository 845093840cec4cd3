/*
 * Concrete binding for a card that holds three copies of one included layout, each bound through a
 * BaseIconTextBinding. The private constructor gets the three child bindings from slots 2 to 4,
 * registers each with setContainedBinding and clears the plain tags on the card and the
 * LinearLayoutCompat. After that, G0, J0 and K0 first handle this binding's own dirtyFlags under
 * the lock, then forward to all three children. So pending work in any child counts as pending for
 * the whole card.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import au.com.valbetec.R;

public final class CompareSaveItemBinding extends CardItemBinding {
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
    // The 9 here and in the public constructor covers slots 0 to 8. Slot 0 is the CardView and
    // slot 1 is the LinearLayoutCompat, the first setIncludes argument. Slots 2 to 4 are the three
    // includes, and 5 to 8 come from viewIdsMap.
    includedLayouts = new IncludedLayouts(9);
    includedLayouts.setIncludes(1,
        new int[] {2, 3, 4},
        new int[] {R.layout.layout_compare_save_item, R.layout.layout_compare_save_item, R.layout.layout_compare_save_item},
        new String[] {"layout_compare_save_item", "layout_compare_save_item", "layout_compare_save_item"}
    );
    viewIdsMap = new SparseIntArray();
    viewIdsMap.put(R.id.container, 5);
    viewIdsMap.put(R.id.title, 6);
    viewIdsMap.put(R.id.subtitle, 7);
    viewIdsMap.put(R.id.icon, 8);
}
/** 
 * Layout constructor for data binding
 */
public CompareSaveItemBinding(View root) {
    this(root, M0(root, 9, includedLayouts, viewIdsMap));
}
/**
 * Binds the mapped views and included layouts
 */
private CompareSaveItemBinding(View root, Object[] objects) {
    super(null, root, (CardView) objects[0], (BaseIconTextBinding) objects[2],
            (BaseIconTextBinding) objects[3], (BaseIconTextBinding) objects[4]);
    final CardView card = (CardView) objects[0];
    card.setTag(null);
    if (this.bulletOne != null) {
        setContainedBinding(this.bulletOne);
    }
    if (this.bulletTwo != null) {
        setContainedBinding(this.bulletTwo);
    }
    ((LinearLayoutCompat) objects[1]).setTag(null);
    if (this.bulletThree != null) {
        setContainedBinding(this.bulletThree);
    }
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
    this.bulletOne.H0();
    this.bulletTwo.H0();
    this.bulletThree.H0();
}
@Override
public final boolean J0() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // The checks stop at the first child that reports pending work, so the order only changes how
    // many children are asked.
    if (this.bulletOne.J0()) {
        return true;
    }
    if (this.bulletTwo.J0()) {
        return true;
    }
    if (this.bulletThree.J0()) {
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
        // K0 marks this binding before invalidating each child. G0 tests no bits, so any nonzero
        // value here only makes J0 return true.
        dirtyFlags = 0x8L;
    }
    this.bulletOne.K0();
    this.bulletTwo.K0();
    this.bulletThree.K0();
    N0();
}
}
