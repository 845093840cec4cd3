/*
 * Binds the card details form to its views without binding any data values. The public constructor
 * maps the inflated root into fifteen view slots and passes the form's fields, button, image,
 * scroll view and slot-0 layout to FormBaseBinding2. It then registers the binding on the root
 * view. mDirtyFlags records whether a rebind is pending: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.widget.NestedScrollView;

import au.com.valbetec.R;
import au.com.valbetec.view.custom.B4PTextInputLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class CardDetailsBinding extends FormBaseBinding2 {
   /**
    * Maps each view's resource id to its index in the bindings array. The ids fill indexes 1 to
    * 14, and no id takes index 0.
    */
   public static final SparseIntArray sViewsWithIds;
   /**
    * Any nonzero value means a rebind is pending. invalidateAll sets it to 1 and executeBindings
    * sets it back to 0.
    */
   public long mDirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.scroll_view, 1);
      sViewsWithIds.put(R.id.container, 2);
      sViewsWithIds.put(R.id.title, 3);
      sViewsWithIds.put(R.id.iv_medicare_card, 4);
      sViewsWithIds.put(R.id.spinner_card_color, 5);
      sViewsWithIds.put(R.id.text_input_layout_card_colour, 6);
      sViewsWithIds.put(R.id.autocomplete_card_colour, 7);
      sViewsWithIds.put(R.id.text_input_layout_card_number, 8);
      sViewsWithIds.put(R.id.edittext_card_number, 9);
      sViewsWithIds.put(R.id.text_input_layout_position, 10);
      sViewsWithIds.put(R.id.edittext_position, 11);
      sViewsWithIds.put(R.id.text_input_layout_valid_to, 12);
      sViewsWithIds.put(R.id.edittext_valid_to, 13);
      sViewsWithIds.put(R.id.button_next, 14);
   }

   public CardDetailsBinding(View root) {
      // The size 15 must exceed the highest index in sViewsWithIds, which is 14. Otherwise the
      // button at index 14 would have no slot.
      this(root, ViewBinding.mapBindings(root, 15, (IncludedLayouts)null, sViewsWithIds));
   }

   private CardDetailsBinding(View root, Object[] bindings) {
      // Each cast checks the view's class. If a layout puts another type at an index, construction
      // fails here with ClassCastException.
      super((Object)null, root, (AppCompatAutoCompleteTextView)bindings[7], (MaterialButton)bindings[14], (TextInputEditText)bindings[9], (TextInputEditText)bindings[11], (TextInputEditText)bindings[13], (ImageView)bindings[4], (LinearLayout)bindings[0], (NestedScrollView)bindings[1], (B4PTextInputLayout)bindings[6]);
      this.mDirtyFlags = -1L;
      LinearLayout containerLayout = (LinearLayout)bindings[2];
      Spinner spinnerCardColor = (Spinner)bindings[5];
      MaterialTextView title = (MaterialTextView)bindings[3];
      B4PTextInputLayout textInputLayoutCardNumber = (B4PTextInputLayout)bindings[8];
      B4PTextInputLayout textInputLayoutPosition = (B4PTextInputLayout)bindings[10];
      B4PTextInputLayout textInputLayoutValidTo = (B4PTextInputLayout)bindings[12];
      // Clears the container's plain tag. The binding itself is stored next under
      // R.id.dataBinding, so calling getTag(R.id.dataBinding) on the root returns it.
      this.container.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      // Replaces the -1 set above with 1 and requests a rebind. hasPendingBindings stays true
      // until executeBindings runs.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      // Takes the same lock that invalidateAll uses for its write, so a clear cannot interleave
      // with a concurrent invalidation.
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
