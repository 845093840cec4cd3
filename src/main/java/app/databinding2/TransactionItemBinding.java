/*
 * Binds one transaction row. mapBindings fills five slots, with the root ShimmerConstraintLayout
 * at 0, and the icon, the root and three text views go to the superclass. dirtyFlags, kept under
 * the instance lock, is the only state: invalidateAll sets it during construction and
 * executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import au.com.valbetec.R;

import com.facebook.shimmer.ShimmerConstraintLayout;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class TransactionItemBinding extends SpendingRowBinding {
  public static final SparseIntArray SPS_ID_TO_INDEX = new SparseIntArray();

  static {
      SPS_ID_TO_INDEX.put(R.id.image_view_context_icon,  1);
      SPS_ID_TO_INDEX.put(R.id.textview_transaction_name,2);
      SPS_ID_TO_INDEX.put(R.id.textview_transaction_date,3);
      SPS_ID_TO_INDEX.put(R.id.textview_transaction_amount,  4);
  }

  public long dirtyFlags = -1L;

  public TransactionItemBinding(final View view) {
      this(view, ViewBinding.mapBindings(view, 5, null, SPS_ID_TO_INDEX));
  }

  private TransactionItemBinding(final View view, final Object[] bindings) {
      // The texts are passed as amount (slot 4), then date (slot 3), then name (slot 2), the
      // reverse of their slot order, and the root in slot 0 goes in as the shimmer layout.
      super(null, view, (AppCompatImageView) bindings[1], (ShimmerConstraintLayout) bindings[0],
          (MaterialTextView) bindings[4], (MaterialTextView) bindings[3],
          (MaterialTextView) bindings[2]);

      this.transactionLayout.setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
  }

  public final void executeBindings() {
      synchronized (this) {
          this.dirtyFlags = 0L;
      }
  }

  public final boolean hasPendingBindings() {
      synchronized (this) {
          if (this.dirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  public final void invalidateAll() {
      synchronized (this) {
          this.dirtyFlags = 1L;
      }

      this.requestRebind();
  }
}
