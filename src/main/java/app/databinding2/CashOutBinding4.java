/*
 * Binds the cash-out card layout to its views. The layout has a cash-out amount, increment and
 * decrement buttons, repay buttons and a celebration card. The public constructor fills seventeen
 * view slots from the root and passes twelve of them, including the slot-0 ConstraintLayout, to
 * CardBaseBinding3. It then stores itself on the root and invalidates. No values are bound:
 * executeBindings only clears the pending flag that invalidateAll sets and hasPendingBindings
 * reports.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class CashOutBinding4 extends CardBaseBinding3 {
   /**
    * Resource id to slot index for every view the binding looks up by id, using indexes 1 through
    * 16.
    */
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.space, 1);
      sViewsWithIds.put(R.id.title, 2);
      sViewsWithIds.put(R.id.titleExtraSpace, 3);
      sViewsWithIds.put(R.id.cash_out_amount, 4);
      sViewsWithIds.put(R.id.button_cash_out_decrement, 5);
      sViewsWithIds.put(R.id.button_cash_out_increment, 6);
      sViewsWithIds.put(R.id.subtitle, 7);
      sViewsWithIds.put(R.id.button_cash_out, 8);
      sViewsWithIds.put(R.id.button_repay_container, 9);
      sViewsWithIds.put(R.id.button_repay_now, 10);
      sViewsWithIds.put(R.id.button_delay_repayment, 11);
      sViewsWithIds.put(R.id.celebration_container, 12);
      sViewsWithIds.put(R.id.animation, 13);
      sViewsWithIds.put(R.id.animation_background, 14);
      sViewsWithIds.put(R.id.celebration_title, 15);
      sViewsWithIds.put(R.id.celebration_message, 16);
   }

   public CashOutBinding4(View root) {
      // The 17 slots cover index 0 plus the sixteen indexes in sViewsWithIds. A new entry at 17
      // would also need this size raised to 18.
      this(root, ViewBinding.mapBindings(root, 17, (IncludedLayouts)null, sViewsWithIds));
   }

   private CashOutBinding4(View root, Object[] bindings) {
      // The argument order must match the base constructor's parameter order. For example, index
      // 8, the cash-out button, goes first, and index 3, the extra title space, goes last.
      super((Object)null, root, (MaterialButton)bindings[8], (ImageButton)bindings[5], (ImageButton)bindings[6], (MaterialButton)bindings[11], (LinearLayout)bindings[9], (MaterialButton)bindings[10], (MaterialTextView)bindings[4], (CardView)bindings[12], (ConstraintLayout)bindings[0], (MaterialTextView)bindings[7], (MaterialTextView)bindings[2], (Space)bindings[3]);
      this.mDirtyFlags = -1L;
      ImageView animation = (ImageView)bindings[13];
      ImageView animationBackground = (ImageView)bindings[14];
      MaterialTextView celebrationMessage = (MaterialTextView)bindings[16];
      MaterialTextView celebrationTitle = (MaterialTextView)bindings[15];
      Space space = (Space)bindings[1];
      // contentLayout is a base-class field filled by the call above. Its plain tag is cleared
      // before the binding registers itself under R.id.dataBinding.
      this.contentLayout.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      // Ends construction with mDirtyFlags at 1 and a rebind requested.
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
      // True whenever mDirtyFlags is nonzero. For example, it stays true after construction until
      // executeBindings has run once.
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
