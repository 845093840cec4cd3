/*
 * Binds a bank row layout, passing its root, logo and two text views to BankItemBaseBinding.
 * Construction tags the root and invalidates, so hasPendingBindings is true until executeBindings
 * clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;
import v4.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class BankItemBinding extends BankItemBaseBinding {

  public static final SparseIntArray viewIndexById;

  public long dirtyFlags;

  static {
    viewIndexById = new SparseIntArray();
    viewIndexById.put(R.id.image_view_bank_logo, 1);
    viewIndexById.put(R.id.textview_bank_name, 2);
    viewIndexById.put(R.id.description, 3);
  }

  public BankItemBinding(View view) {
    // The size 4 covers root slot 0 plus the three ids at slots 1 to 3.
    this(view, ViewBinding.mapBindings(view, 4, null, viewIndexById));
  }

  private BankItemBinding(View view, Object[] bindings) {
    super(view, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (MaterialTextView) bindings[3], (MaterialTextView) bindings[2], (Object) null);
    this.dirtyFlags = -1L;
    // rootLayout is bindings[0], set by the base constructor just above.
    rootLayout.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // Replaces the -1 start value with 1 and requests a rebind, which leaves the binding marked as
    // pending from the start.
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
    // dirtyFlags is read under the same lock that executeBindings and invalidateAll write it
    // under, so this 64-bit read cannot race those writes.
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
