/*
 * Binds the bank connection screen by asking ViewBinding.mapBindings for a 17-slot array of views.
 * sViewsWithIds places each id at its slot and sIncludedLayouts fills slot 1 with the app bar
 * binding, and the typed views then go up to BankDetailsBaseBinding. dirtyFlags, read and written
 * under this object's lock, records whether a rebind is pending. invalidateAll sets it and
 * requests a rebind, executeBindings clears it and hands the app bar to executeBindingsOn, and
 * hasPendingBindings checks both this binding and the app bar.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.databinding3.AppBarBindingBase;

import au.com.valbetec.R;
import au.com.valbetec.view.custom.B4PTextInputLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import v4.ViewBinding;

public final class BankConnectBinding extends BankDetailsBaseBinding {
 /**
  * Seventeen matches the slot count passed to mapBindings: slot 0 holds the outer layout, slot 1
  * the included app bar, and slots 2 to 16 come from sViewsWithIds.
  */
 public static final IncludedLayouts sIncludedLayouts = new IncludedLayouts(17);

 public static final SparseIntArray sViewsWithIds;

 static {
   // the app bar layout is included at binding index 1
   sIncludedLayouts.setIncludes(0,
         new int[] {1},
         new int[] {R.layout.layout_appbar},
         new String[] {"layout_appbar"});
   sViewsWithIds = new SparseIntArray();
   sViewsWithIds.put(R.id.scrollView, 2);
   sViewsWithIds.put(R.id.container, 3);
   sViewsWithIds.put(R.id.text_view_enter_bank, 4);
   sViewsWithIds.put(R.id.ll_bank, 5);
   sViewsWithIds.put(R.id.image_bank_logo, 6);
   sViewsWithIds.put(R.id.text_view_bank_name, 7);
   sViewsWithIds.put(R.id.text_input_layout_id, 8);
   sViewsWithIds.put(R.id.text_input_id, 9);
   sViewsWithIds.put(R.id.text_input_layout_password, 10);
   sViewsWithIds.put(R.id.text_input_password, 11);
   sViewsWithIds.put(R.id.text_input_layout_security_code, 12);
   sViewsWithIds.put(R.id.text_input_security_code, 13);
   sViewsWithIds.put(R.id.text_input_layout_secondary_id, 14);
   sViewsWithIds.put(R.id.text_input_secondary_id, 15);
   sViewsWithIds.put(R.id.button_connect, 16);
 }
 /**
  * Starts at -1, so every bit reads as set until invalidateAll writes its own value; zero means
  * nothing is pending.
  */
 public long dirtyFlags = -1;

 public BankConnectBinding(View root) {
  this(root, ViewBinding.mapBindings(root, 17, sIncludedLayouts, sViewsWithIds));
 }

 private BankConnectBinding(View root, Object[] bindings) {
  // Each argument is cast from the slot its id was given in sViewsWithIds, so a view whose type
  // changes in the layout makes this constructor throw ClassCastException.
  super(null, root, (AppBarBindingBase) bindings[1], (MaterialButton) bindings[16],
        (ImageView) bindings[6], (TextInputEditText) bindings[9],
        (B4PTextInputLayout) bindings[14], (B4PTextInputLayout) bindings[12],
        (TextInputEditText) bindings[11], (TextInputEditText) bindings[15],
        (TextInputEditText) bindings[13], (TextView) bindings[7]);
  ConstraintLayout container = (ConstraintLayout) bindings[3];
  LinearLayout llBank = (LinearLayout) bindings[5];
  NestedScrollView scrollView = (NestedScrollView) bindings[2];
  TextView tvEnterBank = (TextView) bindings[4];
  B4PTextInputLayout tilId = (B4PTextInputLayout) bindings[8];
  B4PTextInputLayout tilPassword = (B4PTextInputLayout) bindings[10];
  // Registers this binding as the app bar binding's container; this is skipped when slot 1 held
  // nothing.
  ViewBinding _aux_parentBinding_appBar = this.appBar;
  if (_aux_parentBinding_appBar != null) {
   _aux_parentBinding_appBar.setContainedBinding(this);
  }
  ConstraintLayout containerLayout = (ConstraintLayout) bindings[0];
  // Clears the outer layout's plain tag, then stores this binding on the root as a tag keyed by
  // the dataBinding id.
  containerLayout.setTag(null);
  root.setTag(R.id.dataBinding, this);
  // Comes last because it calls through appBar, which the super call has already set, and it marks
  // the new binding dirty.
  invalidateAll();
 }

 @Override
 public final void executeBindings() {
  synchronized(this) {
   dirtyFlags = 0;
  }
  // Local flags are cleared under the lock first, and only then is the app bar passed on, so the
  // lock is not held during that call.
  executeBindingsOn(appBar);
 }
 @Override
 public final void invalidateAll() {
  synchronized(this) {
   // Any nonzero value marks this binding as pending, because hasPendingBindings only compares
   // against zero.
   dirtyFlags = 2;
  }
  // Also invalidates the included app bar binding, so both are marked dirty before the rebind
  // request.
  appBar.invalidateAll();
  requestRebind();
 }

 @Override
 public final boolean hasPendingBindings() {
  synchronized(this) {
   if(dirtyFlags != 0) {
    return true;
   }
  }
  // The app bar is queried outside the lock, so this binding's lock is never held while calling
  // into the child.
  if(appBar.hasPendingBindings()) {
   return true;
  }
  return false;
 }

}
