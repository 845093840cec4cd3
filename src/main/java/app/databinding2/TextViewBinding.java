/*
 * Binds a layout whose only view is a TextView. The constructor maps one slot, with no includes
 * and no id table, so index 0 is the TextView itself. That view goes to PlainTextBaseBinding, and
 * the binding is stored on the root. The dirty flag only tracks whether a rebind is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import au.com.valbetec.R;

import v4.ViewBinding;

public final class TextViewBinding extends PlainTextBaseBinding {
   public long mDirtyFlags;

   public TextViewBinding(View root) {
      // With a null id table and one slot, no inner views are looked up. The array holds only
      // index 0.
      this(root, ViewBinding.mapBindings(root, 1, (IncludedLayouts)null, (SparseIntArray)null));
   }

   private TextViewBinding(View root, Object[] bindings) {
      // The view at index 0 must be a TextView, or the cast throws ClassCastException.
      super((Object)null, root, (TextView)bindings[0]);
      this.mDirtyFlags = -1L;
      this.textView.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      // Sets mDirtyFlags to 1 and requests a rebind. executeBindings later clears it without
      // setting any text.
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
