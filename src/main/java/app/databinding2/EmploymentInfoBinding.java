/*
 * Binds an employment information screen that has no bound values. The constructor maps fourteen
 * slots from the view tree, casts the widgets out of them, tags the view and marks itself dirty.
 * Each later executeBindings only resets the dirty flags, and hasPendingBindings reports whether
 * an invalidation has not yet been executed.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class EmploymentInfoBinding extends PlainBinding {
   /**
    * Slot numbers for views found by id. The slots run from 1 to 13, so mapBindings is asked for
    * 14 entries, and slot 0 holds the LinearLayout whose tag is cleared.
    */
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   /**
    * All bits are set at creation, so hasPendingBindings is true even before invalidateAll runs.
    * invalidateAll sets the flags to 1 and executeBindings sets them to 0.
    */
   public long dirtyFlags = -1L;

   static {
      VIEW_IDS.put(R.id.scroll_view, 1);
      VIEW_IDS.put(R.id.text_view_title, 2);
      VIEW_IDS.put(R.id.text_view_description, 3);
      VIEW_IDS.put(R.id.text_view_access, 4);
      VIEW_IDS.put(R.id.layout_notes, 5);
      VIEW_IDS.put(R.id.image_view_employement, 6);
      VIEW_IDS.put(R.id.text_view_employement, 7);
      VIEW_IDS.put(R.id.image_view_bank, 8);
      VIEW_IDS.put(R.id.text_view_bank, 9);
      VIEW_IDS.put(R.id.image_view_verify, 10);
      VIEW_IDS.put(R.id.text_view_verify, 11);
      VIEW_IDS.put(R.id.text_view_note, 12);
      VIEW_IDS.put(R.id.button_close, 13);
   }

   public EmploymentInfoBinding(View view) {
      this(view, ViewBinding.mapBindings(view, 14, null, VIEW_IDS));
   }

   private EmploymentInfoBinding(View view, Object[] bindings) {
      super(null, view);
      MaterialButton closeButton = (MaterialButton) bindings[13];
      ImageView bankIcon = (ImageView) bindings[8];
      ImageView employmentIcon = (ImageView) bindings[6];
      ImageView verifyIcon = (ImageView) bindings[10];
      ConstraintLayout notesLayout = (ConstraintLayout) bindings[5];
      NestedScrollView scrollView = (NestedScrollView) bindings[1];
      MaterialTextView accessText = (MaterialTextView) bindings[4];
      MaterialTextView bankText = (MaterialTextView) bindings[9];
      MaterialTextView descriptionText = (MaterialTextView) bindings[3];
      MaterialTextView employmentText = (MaterialTextView) bindings[7];
      MaterialTextView noteText = (MaterialTextView) bindings[12];
      MaterialTextView titleText = (MaterialTextView) bindings[2];
      MaterialTextView verifyText = (MaterialTextView) bindings[11];
      ((LinearLayout) bindings[0]).setTag(null);
      // Stores this binding on the view under R.id.dataBinding, so a lookup by that tag returns
      // this binding.
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      // Locking on this keeps this write consistent with the read in hasPendingBindings when the
      // two run on different threads.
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
