/*
 * Binds a layout whose root is its only view. mapBindings is asked for one slot with no include or
 * id map, and that root is cast to ImageView and stored as image. dirtyFlags follows the same
 * lock-guarded set and clear cycle as the other bindings.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import au.com.valbetec.R;

import v4.ViewBinding;

public final class SingleImageBinding extends ImageOnlyBinding {
  public long dirtyFlags = -1L;

  public SingleImageBinding(final View view) {
      this(view, ViewBinding.mapBindings(view, 1, null, null));
  }

  private SingleImageBinding(final View view, final Object[] bindings) {
      super(null, view, (ImageView) bindings[0]);

      // Here image is the root view itself, so this clears the root's plain tag.
      this.image.setTag (null);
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
