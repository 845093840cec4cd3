/*
 * Binds a budget set-up screen with a hero image, two texts and two buttons, passing only the
 * buttons and the root to DualButtonBaseBinding. Construction clears the root's plain tag, stores
 * the binding on the view and invalidates, so the binding starts pending. executeBindings only
 * clears that flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;
import v4.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class BudgetSetupBinding2 extends DualButtonBaseBinding {

  /**
   * The ids sit in slots 1 to 5; slot 0 is the root layout, which the constructor reads directly.
   */
  public static final SparseIntArray viewIndexById;

  public long dirtyFlags;

  static {
    viewIndexById = new SparseIntArray();
    viewIndexById.put(R.id.image_hero, 1);
    viewIndexById.put(R.id.text_view_budget_details, 2);
    viewIndexById.put(R.id.text_view_budget_details_desc, 3);
    viewIndexById.put(R.id.button_set_up_budget, 4);
    viewIndexById.put(R.id.button_how_it_works, 5);
  }

  public BudgetSetupBinding2(View view) {
    this(view, ViewBinding.mapBindings(view, 6, null, viewIndexById));
  }

  private BudgetSetupBinding2(View view, Object[] objArr) {
    // Slot 5 is passed before slot 4, so the base constructor's parameter order, not the slot
    // numbers, decides which field gets which button; check both when moving a button.
    super(null, view, (MaterialButton) objArr[5], (MaterialButton) objArr[4], (ConstraintLayout) objArr[0]);
    this.dirtyFlags = -1L;
    ImageView imageView = (ImageView) objArr[1];
    MaterialTextView materialTextView = (MaterialTextView) objArr[2];
    TextView textView = (TextView) objArr[3];
    ((ConstraintLayout) objArr[0]).setTag((Object) null);
    // Keys the binding on the root view under R.id.dataBinding so it can be read back from the
    // view; this keyed tag is separate from the plain tag cleared just above.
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
