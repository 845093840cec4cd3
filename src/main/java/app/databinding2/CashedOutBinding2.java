/*
 * Binds a cashed-out card showing a label, an amount and a transfer note, passing the card, label
 * and amount to CardBaseBinding2. The root here is a CardView rather than a layout. Otherwise it
 * follows the same steps: clear the root's plain tag, key the binding on the view, then
 * invalidate, so one flag marks pending work until executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;
import v4.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class CashedOutBinding2 extends CardBaseBinding2 {

  public static final SparseIntArray viewIndexById;

  public long dirtyFlags;

  static {
    viewIndexById = new SparseIntArray();
    viewIndexById.put(R.id.container, 1);
    viewIndexById.put(R.id.image, 2);
    viewIndexById.put(R.id.label_cashed_out, 3);
    viewIndexById.put(R.id.amount, 4);
    viewIndexById.put(R.id.label_will_be_transferred, 5);
  }

  public CashedOutBinding2(View view) {
    this(view, ViewBinding.mapBindings(view, 6, null, viewIndexById));
  }

  private CashedOutBinding2(View view, Object[] objArr) {
    // Slot 0 is the card root, slot 4 the amount and slot 3 the cashed-out label; these are the
    // only views the base class receives.
    super(null, view, (MaterialTextView) objArr[4], (CardView) objArr[0], (MaterialTextView) objArr[3]);
    this.dirtyFlags = -1L;
    ConstraintLayout constraintLayout = (ConstraintLayout) objArr[1];
    ImageView imageView = (ImageView) objArr[2];
    MaterialTextView materialTextView = (MaterialTextView) objArr[5];
    card.setTag((Object) null);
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
    // Runs after the lock is released, so requestRebind is never called while this binding's lock
    // is held.
    requestRebind();
  }
}
