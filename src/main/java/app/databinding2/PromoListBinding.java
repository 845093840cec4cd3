/*
 * Binds a promotions list screen that includes an app bar layout. The constructor maps ten slots,
 * passes the animations, button, recycler and texts to the superclass, attaches the included app
 * bar, tags the view and invalidates. invalidateAll, executeBindings and hasPendingBindings each
 * handle this binding's own dirty flags and then pass on to the app bar.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding3.AppBarBindingBase;
import au.com.valbetec.R;

import com.airbnb.lottie.LottieAnimationView;

import v4.ViewBinding;

public final class PromoListBinding extends PromotionListBinding {
   /**
    * There are ten slots. Include group 0 puts layout_appbar in slot 2, VIEW_IDS fills slots 3 to
    * 9, and slots 0 and 1 hold the ConstraintLayout and an optional progress view.
    */
   public static final IncludedLayouts INCLUDED_LAYOUTS = new IncludedLayouts(10);
   public static final SparseIntArray VIEW_IDS;
   public long dirtyFlags = -1L;
   public final AppBarBindingBase appBarBinding;

   static {
      String[] appBarLayouts = {"layout_appbar"};
      INCLUDED_LAYOUTS.setIncludes(0, new int[]{2}, new int[]{R.layout.layout_appbar}, appBarLayouts);
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(R.id.animation_promo_celebration, 3);
      VIEW_IDS.put(R.id.animation_promo_top_gradient, 4);
      VIEW_IDS.put(R.id.animation_promo_bottom_gradient, 5);
      VIEW_IDS.put(R.id.text_active_promo, 6);
      VIEW_IDS.put(R.id.recycler_active_promos, 7);
      VIEW_IDS.put(R.id.text_no_active_promos, 8);
      VIEW_IDS.put(R.id.button_enter_promo_code, 9);
   }

   public PromoListBinding(View view) {
      this(view, ViewBinding.mapBindings(view, 10, INCLUDED_LAYOUTS, VIEW_IDS));
   }

   private PromoListBinding(View view, Object[] bindings) {
      super(null, view, (View) bindings[5], (LottieAnimationView) bindings[3], (View) bindings[4], (Button) bindings[9], (RecyclerView) bindings[7], (TextView) bindings[6], (TextView) bindings[8]);
      this.appBarBinding = (AppBarBindingBase) bindings[2];
      // The app bar is attached only when its slot was filled in the inflated tree.
      if (this.appBarBinding != null) {
         setContainedBinding(this.appBarBinding);
      }

      ((ConstraintLayout) bindings[0]).setTag(null);
      Object progressView = bindings[1];
      if (progressView != null) {
         ProgressBar progressBar = (ProgressBar) (View) progressView;
      }

      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }

      // Runs the included app bar's pending bindings after this binding's flags are cleared; this
      // binding has no values of its own to set.
      executeBindingsOn(this.appBarBinding);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // This binding's own flags are checked first under the lock; the app bar is asked only when
      // they are clear.
      if (this.appBarBinding.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }

      this.appBarBinding.invalidateAll();
      this.requestRebind();
   }
}
