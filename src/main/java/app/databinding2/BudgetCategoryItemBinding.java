/*
 * Concrete binding for a budget category row with a switch, an icon, a name, a budget text and
 * decrement and increment buttons. The private constructor casts slots 1 to 6 into the parent's
 * constructor, clears the plain tag on slot 0, stores itself on the root under R.id.dataBinding
 * and calls K0. G0, J0 and K0 share dirtyFlags, always under the object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public final class BudgetCategoryItemBinding extends SwitchRowBinding {
/**
 * The views and their IDs data
 */
public static final SparseIntArray viewIdsMap;
/**
 * Dirty flags of the pending bindings
 */
public long dirtyFlags = -1L;
static {
    viewIdsMap = new SparseIntArray();
    viewIdsMap.put(R.id.checkbox, 1);
    viewIdsMap.put(R.id.image_view_category_icon, 2);
    viewIdsMap.put(R.id.text_view_category_name, 3);
    viewIdsMap.put(R.id.button_decrement, 4);
    viewIdsMap.put(R.id.text_view_budget, 5);
    viewIdsMap.put(R.id.button_increment, 6);
}
/** 
 * Layout constructor for data binding
 */
public BudgetCategoryItemBinding(View root) {
    // The 7 matches the slots the private constructor reads, 0 to 6: slot 0 is read as a
    // ConstraintLayout, and slots 1 to 6 come from viewIdsMap.
    this(root, M0(root, 7, null, viewIdsMap));
}
/**
 * Binds the mapped views
 */
private BudgetCategoryItemBinding(View root, Object[] objects) {
    // Arguments follow the parent's parameter order, not slot order, so slot 4 is passed before
    // slots 6, 1 and 2.
    super(null, root, (ImageButton) objects[4], (ImageButton) objects[6], (SwitchMaterial) objects[1],
            (ImageView) objects[2], (MaterialTextView) objects[5], (MaterialTextView) objects[3]);
    final ConstraintLayout root2 = (ConstraintLayout) objects[0];
    root2.setTag(null);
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
