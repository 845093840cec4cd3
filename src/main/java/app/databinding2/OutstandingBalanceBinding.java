/*
 * Binds the outstanding balance layout, a ConstraintLayout holding a heading, a label and the
 * amount text. Only the amount view at index 3 goes to MaterialTextBaseBinding2. The heading and
 * label are cast to check their types, and the root's plain tag is cleared. Setting and clearing
 * the dirty flag in invalidateAll and executeBindings is its only binding work.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class OutstandingBalanceBinding extends MaterialTextBaseBinding2 {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.heading, 1);
      sViewsWithIds.put(R.id.label_outstanding_balance, 2);
      sViewsWithIds.put(R.id.outstanding_amount, 3);
   }

   public OutstandingBalanceBinding(View root) {
      // Size 4 gives index 0 plus the three id slots 1 to 3.
      this(root, ViewBinding.mapBindings(root, 4, (IncludedLayouts)null, sViewsWithIds));
   }

   private OutstandingBalanceBinding(View root, Object[] bindings) {
      // The base class receives only the amount view. Code that needs the heading or label must
      // find them another way.
      super((Object)null, root, (MaterialTextView)bindings[3]);
      this.mDirtyFlags = -1L;
      MaterialTextView heading = (MaterialTextView)bindings[1];
      MaterialTextView labelOutstandingBalance = (MaterialTextView)bindings[2];
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      // Leaves the binding pending, with mDirtyFlags at 1, until executeBindings clears it.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
         return;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }
}
