/*
 * Wraps a layout of a title and three buttons, handing those views to ButtonsBaseBinding and
 * tracking pending work in one flag. The public constructor maps the views. The private one wires
 * them, tags the root and calls invalidateAll, so the binding starts pending. After that,
 * executeBindings clears the flag and hasPendingBindings reports whether it is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;
import v4.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActionButtonsBinding extends ButtonsBaseBinding {

  /**
   * Maps each view id to its slot in the array that mapBindings returns; slot 0 holds the root, so
   * the ids take slots 1 to 4.
   */
  public static final SparseIntArray viewIndexById;

  public long dirtyFlags;

  static {
    viewIndexById = new SparseIntArray();
    viewIndexById.put(R.id.text_view_title, 1);
    viewIndexById.put(R.id.button_primary, 2);
    viewIndexById.put(R.id.button_secondary, 3);
    viewIndexById.put(R.id.button_tertiary, 4);
  }

  public ActionButtonsBinding(View view) {
    // The size 5 is the highest slot, 4, plus one for the root.
    this(view, ViewBinding.mapBindings(view, 5, null, viewIndexById));
  }

  private ActionButtonsBinding(View view, Object[] objArr) {
    super((Object) null, view, (MaterialButton) objArr[2], (MaterialButton) objArr[3], (MaterialButton) objArr[4], (MaterialTextView) objArr[1]);
    this.dirtyFlags = -1L;
    ((ConstraintLayout) objArr[0]).setTag((Object) null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }
}
