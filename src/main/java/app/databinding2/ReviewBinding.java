/*
 * Binds a bank-connection review screen built from sixteen mapped slots: an included app bar, two
 * included example rows, and views found by id. The constructor passes the button, both rows, two
 * texts and the more-info text to ConnectBankBinding, links each included binding, tags the
 * layouts and invalidates. Each lifecycle call handles this binding's own flags and then passes on
 * to the three included bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.databinding3.AppBarBindingBase;
import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class ReviewBinding extends ConnectBankBinding {
   /**
    * There are sixteen slots. Slot 2 is the app bar include, slots 3 and 4 hold two copies of the
    * same example row layout, VIEW_IDS fills slots 5 to 15, and slots 0 and 1 hold the
    * LinearLayout and ConstraintLayout whose tags are cleared.
    */
   public static final IncludedLayouts INCLUDED_LAYOUTS = new IncludedLayouts(16);
   public static final SparseIntArray VIEW_IDS;
   public long dirtyFlags = -1L;
   public final AppBarBindingBase appBarBinding;

   static {
      String[] appBarLayouts = {"layout_appbar"};
      INCLUDED_LAYOUTS.setIncludes(0, new int[]{2}, new int[]{R.layout.layout_appbar}, appBarLayouts);
      String[] exampleLayouts = {"row_cdr_disclaimer_example", "row_cdr_disclaimer_example"};
      INCLUDED_LAYOUTS.setIncludes(1, new int[]{3, 4}, new int[]{R.layout.row_cdr_disclaimer_example, R.layout.row_cdr_disclaimer_example},
            exampleLayouts);
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(R.id.scroll_view, 5);
      VIEW_IDS.put(R.id.layout_top, 6);
      VIEW_IDS.put(R.id.title, 7);
      VIEW_IDS.put(R.id.subtitle, 8);
      VIEW_IDS.put(R.id.sample_container_title, 9);
      VIEW_IDS.put(R.id.sample_container_subtitle, 10);
      VIEW_IDS.put(R.id.example_watermark, 11);
      VIEW_IDS.put(R.id.layout_bottom, 12);
      VIEW_IDS.put(R.id.logo, 13);
      VIEW_IDS.put(R.id.text_view_more_info, 14);
      VIEW_IDS.put(R.id.button_connect, 15);
   }

   public ReviewBinding(View view) {
      this(view, ViewBinding.mapBindings(view, 16, INCLUDED_LAYOUTS, VIEW_IDS));
   }

   private ReviewBinding(View view, Object[] bindings) {
      // The title passed to the superclass is slot 10 (sample_container_subtitle) and the subtitle
      // is slot 8. As a result, the superclass fields titleText and subtitleText refer to these
      // views, not to slots 7 or 9.
      super(null, view, (MaterialButton) bindings[15], (TripleTextBinding) bindings[3], (TripleTextBinding) bindings[4], (MaterialTextView) bindings[10], (MaterialTextView) bindings[8], (MaterialTextView) bindings[14]);
      MaterialTextView watermarkText = (MaterialTextView) bindings[11];
      ConstraintLayout bottomLayout = (ConstraintLayout) bindings[12];
      LinearLayout topLayout = (LinearLayout) bindings[6];
      ImageView logoView = (ImageView) bindings[13];
      MaterialTextView sampleTitleText = (MaterialTextView) bindings[9];
      NestedScrollView scrollView = (NestedScrollView) bindings[5];
      TextView headingText = (TextView) bindings[7];
      ViewBinding firstRow = this.bankRowFirst;
      // Each include is linked only when its slot was filled, so a missing include is skipped
      // here.
      if (firstRow != null) {
         firstRow.setContainedBinding(this);
      }

      ViewBinding secondRow = this.bankRowSecond;
      if (secondRow != null) {
         secondRow.setContainedBinding(this);
      }

      this.appBarBinding = (AppBarBindingBase) bindings[2];
      if (this.appBarBinding != null) {
         this.appBarBinding.setContainedBinding(this);
      }

      ((LinearLayout) bindings[0]).setTag(null);
      ((ConstraintLayout) bindings[1]).setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }

      executeBindingsOn(this.appBarBinding);
      executeBindingsOn(this.bankRowFirst);
      executeBindingsOn(this.bankRowSecond);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // The checks stop at the first included binding with pending work, in the order app bar,
      // first row, second row.
      if (this.appBarBinding.hasPendingBindings()) {
         return true;
      }

      if (this.bankRowFirst.hasPendingBindings()) {
         return true;
      }

      if (this.bankRowSecond.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Sets the flags to 4 rather than 1. executeBindings only zeroes them, so the chosen bit
         // does not change what runs.
         this.dirtyFlags = 4L;
      }

      // All three includes are marked dirty as well, so hasPendingBindings can also report true
      // through them.
      this.appBarBinding.invalidateAll();
      this.bankRowFirst.invalidateAll();
      this.bankRowSecond.invalidateAll();
      this.requestRebind();
   }
}
