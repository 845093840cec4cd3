/*
 * Binds a share screen with an app bar. mapBindings fills nine slots from SPS_ID_TO_INDEX, with
 * the root RelativeLayout at 0. ShareScreenBinding receives the toolbar share view as its icon and
 * the share-link button as shareButton. dirtyFlags, guarded by the instance lock, is set to 1 by
 * invalidateAll during construction and reset to 0 by executeBindings, which writes no view state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;

import v4.ViewBinding;

public final class ShareAppBarBinding extends ShareScreenBinding {
    public static final SparseIntArray SPS_ID_TO_INDEX = new SparseIntArray();

    static {
        SPS_ID_TO_INDEX.put        (R.id.appBarLayout,         1);
        SPS_ID_TO_INDEX.put        (R.id.toolbar,              2);
        SPS_ID_TO_INDEX.put        (R.id.toolbar_title,        3);
        SPS_ID_TO_INDEX.put        (R.id.btn_toolbar_share,    4);
        SPS_ID_TO_INDEX.put        (R.id.animation,            5);
        SPS_ID_TO_INDEX.put        (R.id.tv_share_love,        6);
        SPS_ID_TO_INDEX.put        (R.id.tv_bp_share_msg,      7);
        SPS_ID_TO_INDEX.put        (R.id.button_share_link,    8);
    }

  public long dirtyFlags = -1L;

  public ShareAppBarBinding(final View view) {
      this(view, ViewBinding.mapBindings(view, 9, null, SPS_ID_TO_INDEX));
  }

  private ShareAppBarBinding(final View view, final Object[] bindings) {
      // Slot 4 is cast to ImageView, so the toolbar share view must be an ImageView or a subclass
      // of it; slot 8 must be a MaterialButton.
      super(null, view,
          (ImageView) bindings[4],
          (MaterialButton) bindings[8]);
      ((RelativeLayout) bindings[0]).setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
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
