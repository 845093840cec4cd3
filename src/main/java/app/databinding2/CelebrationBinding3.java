/*
 * Binds the celebration layout: a slot-0 ConstraintLayout that holds a card with a title and a
 * content LinearLayout. Only the content container and the root layout are handed to
 * LinearConstraintBaseBinding. The card and title are cast to check their types but are not kept.
 * As in the other bindings, the dirty flag only records whether invalidateAll has been called
 * since the last executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class CelebrationBinding3 extends LinearConstraintBaseBinding {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.celebration_container, 1);
      sViewsWithIds.put(R.id.celebration_title, 2);
      sViewsWithIds.put(R.id.celebration_content_container, 3);
   }

   public CelebrationBinding3(View root) {
      // Four slots: index 0 plus the ids at 1 to 3.
      this(root, ViewBinding.mapBindings(root, 4, (IncludedLayouts)null, sViewsWithIds));
   }

   private CelebrationBinding3(View root, Object[] bindings) {
      // Index 3, the content container, and index 0, the ConstraintLayout, are the only views the
      // base class receives.
      super((Object)null, root, (LinearLayout)bindings[3], (ConstraintLayout)bindings[0]);
      this.mDirtyFlags = -1L;
      CardView celebrationContainer = (CardView)bindings[1];
      MaterialTextView celebrationTitle = (MaterialTextView)bindings[2];
      // rootLayout is the base-class field set from index 0. Its plain tag is cleared, then the
      // binding is attached under R.id.dataBinding.
      this.rootLayout.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      // Sets mDirtyFlags to 1 and requests a rebind, so hasPendingBindings reports true until
      // executeBindings runs.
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
