/*
 * Binds a categories list held in a card. The constructor maps the view tree into a slot array,
 * takes the RecyclerView out of it, tags the view with this binding and marks everything dirty. No
 * values are bound, so executeBindings only clears the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import au.com.valbetec.R;

import v4.ViewBinding;

public final class CategoriesBinding extends RecyclerViewBinding2 {
   /**
    * Maps the list's view id to slot 1 of the mapped array; slot 0 holds the CardView whose tag is
    * cleared.
    */
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      VIEW_IDS.put(R.id.recycler_view_categories, 1);
   }

   public CategoriesBinding(View view) {
      this(view, ViewBinding.mapBindings(view, 2, null, VIEW_IDS));
   }

   private CategoriesBinding(View view, Object[] bindings) {
      super(null, view, (RecyclerView) bindings[1]);
      ((CardView) bindings[0]).setTag(null);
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

      this.requestRebind();
   }
}
