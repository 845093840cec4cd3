/*
 * Binds the personal details form layout. mapBindings fills 16 slots, with slot 0 holding the
 * outer LinearLayout and slots 1 to 15 coming from sViewsWithIds. The nine views the base class
 * keeps are cast and passed up, while the scroll view, inner container, title texts and three
 * input layouts are cast into locals. Construction ends by clearing the outer layout's plain tag,
 * tagging the root with this binding and marking it dirty until executeBindings clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import au.com.valbetec.R;
import au.com.valbetec.view.custom.B4PTextInputLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class PersonalDetailsBinding2 extends PersonalDetailsBaseBinding {
 /**
  * Slots 1 to 15 follow the layout's order; adding an id needs a new slot here and a larger count
  * in the mapBindings call.
  */
 public static final SparseIntArray sViewsWithIds;

 static {
   sViewsWithIds = new SparseIntArray();
   sViewsWithIds.put(R.id.scroll_view, 1);
   sViewsWithIds.put(R.id.container, 2);
   sViewsWithIds.put(R.id.title, 3);
   sViewsWithIds.put(R.id.subtitle, 4);
   sViewsWithIds.put(R.id.text_input_layout_first_name, 5);
   sViewsWithIds.put(R.id.edittext_first_name, 6);
   sViewsWithIds.put(R.id.text_input_layout_middle_name, 7);
   sViewsWithIds.put(R.id.edittext_middle_name, 8);
   sViewsWithIds.put(R.id.text_input_layout_surname, 9);
   sViewsWithIds.put(R.id.edittext_surname, 10);
   sViewsWithIds.put(R.id.text_input_dob, 11);
   sViewsWithIds.put(R.id.edittext_dob, 12);
   sViewsWithIds.put(R.id.checkbox_no_middle_name, 13);
   sViewsWithIds.put(R.id.button_details_changed, 14);
   sViewsWithIds.put(R.id.button_next, 15);
 }
 public long dirtyFlags = -1;

 public PersonalDetailsBinding2(View root) {
  // 16 is one more than the highest slot in sViewsWithIds, which leaves slot 0 for the outer
  // layout.
  this(root, ViewBinding.mapBindings(root, 16, null, sViewsWithIds));
 }

 private PersonalDetailsBinding2(View root, Object[] bindings) {
  // Slot 0 is passed as containerLayout, so the base field holds the outer view, not the container
  // at slot 2.
  super(null, root, (MaterialButton) bindings[14], (MaterialButton) bindings[15],
        (CheckBox) bindings[13], (TextInputEditText) bindings[12],
        (TextInputEditText) bindings[6], (TextInputEditText) bindings[8],
        (TextInputEditText) bindings[10], (LinearLayout) bindings[0],
        (B4PTextInputLayout) bindings[7]);
  LinearLayout container = (LinearLayout) bindings[2];
  NestedScrollView scrollView = (NestedScrollView) bindings[1];
  MaterialTextView title = (MaterialTextView) bindings[3];
  MaterialTextView subtitle = (MaterialTextView) bindings[4];
  B4PTextInputLayout tilDob = (B4PTextInputLayout) bindings[11];
  B4PTextInputLayout tilFirstName = (B4PTextInputLayout) bindings[5];
  B4PTextInputLayout tilSurname = (B4PTextInputLayout) bindings[9];
  // Reads the containerLayout field that the super call just set from slot 0.
  containerLayout.setTag(null);
  root.setTag(R.id.dataBinding, this);
  invalidateAll();
 }

 @Override
 public final void executeBindings() {
  synchronized(this) {
   dirtyFlags = 0;
  }
 }
 @Override
 public final void invalidateAll() {
  synchronized(this) {
   dirtyFlags = 1;
  }
  requestRebind();
 }

 @Override
 public final boolean hasPendingBindings() {
  synchronized(this) {
    // True while the flag is -1 from construction or 1 after invalidateAll, and false only after
    // executeBindings.
    if(dirtyFlags != 0) {
     return true;
    }
  }
  return false;
 }

}
