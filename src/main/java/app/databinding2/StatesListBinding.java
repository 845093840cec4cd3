/*
 * Binds a title-and-list layout. mapBindings fills three slots: the root LinearLayout at 0, the
 * title at 1 and the RecyclerView at 2, and only the RecyclerView is passed to the superclass.
 * dirtyFlags is the only state: invalidateAll sets it to 1 during construction, executeBindings
 * clears it under the instance lock, and hasPendingBindings returns true for any nonzero value.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.valbetec.R;

import v4.ViewBinding;

public final class StatesListBinding extends RecyclerBinding {
  public static final SparseIntArray SPS_ID_TO_INDEX = new SparseIntArray();

  static {
      SPS_ID_TO_INDEX.put       (R.id.title,                1);
      SPS_ID_TO_INDEX.put       (R.id.recycler_view_states, 2);
  }

  public long dirtyFlags = -1L;

  public StatesListBinding(final View view) {
      this(view, ViewBinding.mapBindings(view, 3, null, SPS_ID_TO_INDEX));
  }

  private StatesListBinding(final View view, final Object[] bindings) {
      super(null, view, (RecyclerView) bindings[2]);

      ((LinearLayout) bindings[0]).setTag (null);
      view.setTag (R.id.dataBinding, this);
      this.invalidateAll ();
  }

  @Override
  public final void executeBindings () {
      synchronized (this) {
          this.dirtyFlags = 0L;
      }
  }

  @Override
  public final boolean hasPendingBindings () {
      synchronized (this) {
          if (this.dirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public final void invalidateAll () {
      synchronized (this) {
          this.dirtyFlags = 1L;
      }

      this.requestRebind ();
  }
}
