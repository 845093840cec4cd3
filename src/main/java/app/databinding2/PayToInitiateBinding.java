/*
 * Binds a payment initiation card (header badge, title, subtitle and initiate button) inside a
 * frame root, handing those views to ImageTextBaseBinding. It maps the views, clears the root's
 * plain tag, keys the binding on the view and invalidates. After that, a single flag reports
 * pending work until executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;
import v4.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class PayToInitiateBinding extends ImageTextBaseBinding {

  public static final SparseIntArray viewIndexById;

  public long dirtyFlags;

  static {
    viewIndexById = new SparseIntArray();
    // The ids mix camelCase and snake_case; each only needs a unique slot from 1 to 6, with slot 0
    // being the frame root.
    viewIndexById.put(R.id.headerBadge, 1);
    viewIndexById.put(R.id.parentCard, 2);
    viewIndexById.put(R.id.contentContainer, 3);
    viewIndexById.put(R.id.title, 4);
    viewIndexById.put(R.id.subtitle, 5);
    viewIndexById.put(R.id.initiate_payto_button, 6);
  }

  public PayToInitiateBinding(View view) {
    this(view, ViewBinding.mapBindings(view, 7, null, viewIndexById));
  }

  private PayToInitiateBinding(View view, Object[] objArr) {
    // The order follows the base constructor: the badge image from slot 1, the initiate button
    // from slot 6, the root frame from slot 0, the subtitle from slot 5 and the title from slot 4.
    super((Object) null, view, (ImageView) objArr[1], (ImageButton) objArr[6], (FrameLayout) objArr[0], (MaterialTextView) objArr[5], (MaterialTextView) objArr[4]);
    this.dirtyFlags = -1L;
    ConstraintLayout constraintLayout = (ConstraintLayout) objArr[3];
    CardView cardView = (CardView) objArr[2];
    frame.setTag((Object) null);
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
