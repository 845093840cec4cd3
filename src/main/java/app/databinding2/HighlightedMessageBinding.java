/*
 * Binds a layout holding one highlighted message text and passes only the root view to
 * BindingBase. Construction clears the root's plain tag, keys the binding on the view and
 * invalidates, so one flag tracks pending work until executeBindings resets it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;
import v4.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class HighlightedMessageBinding extends BindingBase {

  public static final SparseIntArray viewIndexById;

  public long dirtyFlags;

  static {
    viewIndexById = new SparseIntArray();
    viewIndexById.put(R.id.highlighted_message, 1);
  }

  public HighlightedMessageBinding(View view) {
    // The size 2 is root slot 0 plus the message at slot 1.
    this(view, ViewBinding.mapBindings(view, 2, null, viewIndexById));
  }

  private HighlightedMessageBinding(View view, Object[] objArr) {
    super((Object) null, view);
    this.dirtyFlags = -1L;
    MaterialTextView materialTextView = (MaterialTextView) objArr[1];
    ((ConstraintLayout) objArr[0]).setTag((Object) null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Only resets the flag; no view is updated here.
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
