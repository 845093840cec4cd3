/*
 * Concrete binding for a form screen inside a NestedScrollView, with an included app bar layout,
 * two text inputs, title and subtitle texts and two buttons. The private constructor passes slots
 * 1, 2, 3, 4, 6, 7, 9 and 10 to FormBinding's constructor. It then clears the plain tags of the
 * ConstraintLayout in slot 1 and the NestedScrollView in slot 0, and stores itself on the root.
 * G0, J0 and K0 handle dirtyFlags under the lock, then forward to loadingState.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.databinding3.AppBarBindingBase;

import au.com.valbetec.R;
import au.com.valbetec.view.custom.B4PTextInputLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class PayAgreementFormBinding extends FormBinding {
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
    // Slot 1, read later as formContainer, is the first setIncludes argument, and slot 2 is the
    // app bar include, cast to AppBarBindingBase. The id map fills slots 3 to 12, so 13 covers
    // every slot.
    includedLayouts = new IncludedLayouts(13);
    includedLayouts.setIncludes(1,
        new int[] {2},
        new int[] {R.layout.layout_appbar},
        new String[] {"layout_appbar"}
    );
    viewIdsMap = new SparseIntArray();
    viewIdsMap.put(R.id.title, 3);
    viewIdsMap.put(R.id.subtitle, 4);
    viewIdsMap.put(R.id.text_input_layout, 5);
    viewIdsMap.put(R.id.text_input, 6);
    viewIdsMap.put(R.id.text_input_layout_2, 7);
    viewIdsMap.put(R.id.text_input_2, 8);
    viewIdsMap.put(R.id.primary_button, 9);
    viewIdsMap.put(R.id.secondary_button, 10);
    viewIdsMap.put(R.id.foot_note_container, 11);
    viewIdsMap.put(R.id.text_tou_pp, 12);
}
/** 
 * Layout constructor for data binding
 */
public PayAgreementFormBinding(View root) {
    this(root, M0(root, 13, includedLayouts, viewIdsMap));
}
/**
 * Binds the mapped views and included layouts
 */
private PayAgreementFormBinding(View root, Object[] objects) {
    super(null, root, (ConstraintLayout) objects[1], (AppBarBindingBase) objects[2], (MaterialButton) objects[9],
            (MaterialButton) objects[10], (MaterialTextView) objects[4], (TextInputEditText) objects[6],
            (B4PTextInputLayout) objects[7], (MaterialTextView) objects[3]);
    final ConstraintLayout formContainer = (ConstraintLayout) objects[1];
    formContainer.setTag(null);
    if (this.loadingState != null) {
        this.loadingState.setContainedBinding(this);
    }
    final NestedScrollView wrapperLayout = (NestedScrollView) objects[0];
    wrapperLayout.setTag(null);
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
    this.loadingState.H0();
}
@Override
public final boolean J0() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // This binding's own flags are read first, under the lock; only when they are zero is
    // loadingState asked.
    if (this.loadingState.J0()) {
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
        // Nothing in G0 tests 0x2, so any nonzero value only makes J0 return true until G0 runs.
        dirtyFlags = 0x2L;
    }
    this.loadingState.K0();
    N0();
}
}
