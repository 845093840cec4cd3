/*
 * Concrete binding for a MaterialCardView holding a ConstraintLayout, a logo, a text and an image
 * button. The private constructor passes slots 1 to 4 to the parent, clears the card's plain tag,
 * stores itself on the root and calls K0. dirtyFlags is read and written only under the object's
 * lock: K0 sets it, J0 reports it and G0 clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class PayToStartBinding extends ToolbarRowBinding {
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
    viewIdsMap.put(R.id.container, 1);
    viewIdsMap.put(R.id.image_payto_logo, 2);
    viewIdsMap.put(R.id.text_payto_agreement_setup, 3);
    viewIdsMap.put(R.id.image_button_start_journey, 4);
}
/** 
 * Layout constructor for data binding
 */
public PayToStartBinding(View root) {
    this(root, M0(root, 5, null, viewIdsMap));
}
/**
 * Binds the mapped views
 */
private PayToStartBinding(View root, Object[] objects) {
    // Arguments follow the parent's parameter order, not slot order: slot 4 is passed before slots
    // 2 and 3.
    super(null, root, (ConstraintLayout) objects[1], (ImageButton) objects[4], (ImageButton) objects[2],
            (MaterialTextView) objects[3]);
    final MaterialCardView container = (MaterialCardView) objects[0];
    container.setTag(null);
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
        // G0 tests no bits, so this nonzero value only makes J0 return true until the next G0.
        dirtyFlags = 0x1L;
    }
    N0();
}
}
