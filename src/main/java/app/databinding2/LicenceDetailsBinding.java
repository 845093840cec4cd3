/*
 * Binds a driver-licence entry form. The constructor maps ten slots and passes the superclass the
 * button, three edit texts, the image, the LinearLayout, the card-number input layout and the
 * title; it then tags the view and invalidates. No values are bound, so executeBindings only
 * clears the dirty flags that invalidateAll sets to 1.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import au.com.valbetec.R;
import au.com.valbetec.view.custom.B4PTextInputLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class LicenceDetailsBinding extends databinding.FragmentDriverLicenceDetailBinding {
   /**
    * Slots 1 to 9 are found by view id; slot 0 holds the LinearLayout passed to the superclass.
    */
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      VIEW_IDS.put(R.id.title, 1);
      VIEW_IDS.put(R.id.iv_licence, 2);
      VIEW_IDS.put(R.id.text_input_layout_licence_number, 3);
      VIEW_IDS.put(R.id.edittext_licence_number, 4);
      VIEW_IDS.put(R.id.text_input_layout_card_number, 5);
      VIEW_IDS.put(R.id.edittext_card_number, 6);
      VIEW_IDS.put(R.id.text_input_layout_expiry_date, 7);
      VIEW_IDS.put(R.id.edittext_expiry_date, 8);
      VIEW_IDS.put(R.id.button_next, 9);
   }

   public LicenceDetailsBinding(View view) {
      this(view, ViewBinding.mapBindings(view, 10, null, VIEW_IDS));
   }

   private LicenceDetailsBinding(View view, Object[] bindings) {
      // The arguments follow the superclass constructor, not slot order. For example, slot 9
      // (button_next) comes first and slot 1 (title) comes last.
      super(null, view, (MaterialButton) bindings[9], (TextInputEditText) bindings[6], (TextInputEditText) bindings[8], (TextInputEditText) bindings[4], (ImageView) bindings[2], (LinearLayout) bindings[0], (B4PTextInputLayout) bindings[5], (MaterialTextView) bindings[1]);
      B4PTextInputLayout expiryDateLayout = (B4PTextInputLayout) bindings[7];
      B4PTextInputLayout licenceNumberLayout = (B4PTextInputLayout) bindings[3];
      // Clears the tag on the superclass's rootLayout before the view passed in is tagged with
      // this binding.
      this.rootLayout.setTag(null);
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
