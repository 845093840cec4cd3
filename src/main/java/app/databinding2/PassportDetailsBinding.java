/*
 * Binds the passport-details form. mapBindings fills ten slots from SPS_ID_TO_INDEX, with the root
 * LinearLayout at slot 0. The next button and the two edit texts go to TwoFieldFormBinding, which
 * stores them as button, firstEditText and secondEditText. dirtyFlags, read and written under the
 * instance lock, becomes 1 when invalidateAll runs at the end of construction and 0 after
 * executeBindings, which sets no view content.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import v4.ViewBinding;

public final class PassportDetailsBinding extends TwoFieldFormBinding {
  public static final SparseIntArray SPS_ID_TO_INDEX = new SparseIntArray();

  static {
      SPS_ID_TO_INDEX.put(R.id.scroll_view,              1);
      SPS_ID_TO_INDEX.put(R.id.container,                2);
      SPS_ID_TO_INDEX.put(R.id.title,                    3);
      SPS_ID_TO_INDEX.put(R.id.iv_passport,           4);
      SPS_ID_TO_INDEX.put(R.id.text_input_layout_country,5);
      SPS_ID_TO_INDEX.put(R.id.edittext_country,         6);
      SPS_ID_TO_INDEX.put(R.id.text_input_layout_passport_number, 7);
      SPS_ID_TO_INDEX.put(R.id.edittext_passport_number,          8);
      SPS_ID_TO_INDEX.put(R.id.button_next,              9);
  }

  public long dirtyFlags = -1L;

  public PassportDetailsBinding(final View view) {
      this(view, ViewBinding.mapBindings(view, 10, null, SPS_ID_TO_INDEX));
  }

  private PassportDetailsBinding(final View view, final Object[] bindings) {
      // Slot 9 becomes button, slot 6 (country) becomes firstEditText and slot 8 (passport number)
      // becomes secondEditText, so swapping the last two arguments swaps what those fields hold.
      super(null, view, (MaterialButton) bindings[9], (TextInputEditText) bindings[6],    /* edittext_country */
          (TextInputEditText) bindings[8] ); /* edittext_passport_number */

      ((LinearLayout) bindings[0]).setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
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
          if (this.dirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public final void invalidateAll() {
      synchronized (this) {
          this.dirtyFlags = 1L;
      }

      this.requestRebind();
  }
}
