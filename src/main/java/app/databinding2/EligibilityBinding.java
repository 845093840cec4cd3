/*
 * Binds an eligibility screen with an included app bar, three checkboxes, a label and a continue
 * button, passing them to ConsentBaseBinding. The app bar has its own child binding, which is
 * linked back to this one at construction. executeBindings, hasPendingBindings and invalidateAll
 * each handle this binding's flag first and then the child.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;
import app.databinding3.AppBarBindingBase;
import v4.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public final class EligibilityBinding extends ConsentBaseBinding {

  public static final IncludedLayouts includedLayouts;

  public static final SparseIntArray viewIndexById;

  public long dirtyFlags;

  static {
    String[] layoutNames = { "layout_appbar" };
    // Sized 8 like the mapped array; slot 1 is kept for the included app bar, which is why the ids
    // below start at 2.
    includedLayouts = new IncludedLayouts(8);
    includedLayouts.setIncludes(0, new int[] { 1 }, new int[] { R.layout.layout_appbar }, layoutNames);

    viewIndexById = new SparseIntArray();
    viewIndexById.put(R.id.text_view_begin, 2);
    viewIndexById.put(R.id.checkbox_resident, 3);
    viewIndexById.put(R.id.checkbox_id_proof, 4);
    viewIndexById.put(R.id.label_employed, 5);
    viewIndexById.put(R.id.checkbox_employed, 6);
    viewIndexById.put(R.id.button_continue, 7);
  }

  public EligibilityBinding(View view) {
    this(view, ViewBinding.mapBindings(view, 8, includedLayouts, viewIndexById));
  }

  private EligibilityBinding(View view, Object[] objArr) {
    super((Object) null, view, (AppBarBindingBase) objArr[1], (Button) objArr[7], (MaterialCheckBox) objArr[6], (MaterialCheckBox) objArr[4], (MaterialCheckBox) objArr[3], (MaterialTextView) objArr[5]);
    this.dirtyFlags = -1L;
    TextView textView = (TextView) objArr[2];
    // the included app bar binding reports back to this binding
    ViewBinding viewBinding = this.includedLayout;
    if (viewBinding != null) {
      viewBinding.setContainedBinding(this);
    }
    ((ConstraintLayout) objArr[0]).setTag((Object) null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
    // Binding the child here means one executeBindings call updates both layouts.
    executeBindingsOn(this.includedLayout);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    // The child is asked only after the lock is released; pending work in either binding makes the
    // result true.
    if (includedLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 2L;
    }
    // The child is invalidated as well, so hasPendingBindings stays true until both flags are
    // cleared.
    this.includedLayout.invalidateAll();
    requestRebind();
  }
}
