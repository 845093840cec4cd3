/*
 * Binds the budget setup screen. The constructor maps four slots, links the included setup layout,
 * tags the views and invalidates with bit 2 set. executeBindings applies bottom-navigation padding
 * to the recycler when that bit is dirty, then runs the included binding's pending bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.valbetec.R;

import app.binding.AnalyticsLogger;
import v4.ViewBinding;

public final class SetupBudgetBinding extends BudgetListBinding {
   /**
    * There are four slots: 0 is the ConstraintLayout, 1 the recycler, 2 the layout_setup_budget
    * include, and 3 the progress bar found by id.
    */
   public static final IncludedLayouts INCLUDED_LAYOUTS = new IncludedLayouts(4);
   public static final SparseIntArray VIEW_IDS;
   public long dirtyFlags = -1L;

   static {
      String[] budgetLayouts = {"layout_setup_budget"};
      INCLUDED_LAYOUTS.setIncludes(0, new int[]{2}, new int[]{R.layout.layout_setup_budget}, budgetLayouts);
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(R.id.progress_bar, 3);
   }

   public SetupBudgetBinding(View view) {
      this(view, ViewBinding.mapBindings(view, 4, INCLUDED_LAYOUTS, VIEW_IDS));
   }

   private SetupBudgetBinding(View view, Object[] bindings) {
      super(null, view, (DualButtonBaseBinding) bindings[2], (RecyclerView) bindings[1]);
      ProgressBar progressBar = (ProgressBar) bindings[3];
      ViewBinding setup = this.budgetSetup;
      if (setup != null) {
         setup.setContainedBinding(this);
      }

      this.budgetRecycler.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // After invalidateAll the flags are 2, and 2 & 2 is 2, so the padding is applied. A second
      // call with no new invalidation reads 0 and skips it. The initial value of -1 also has bit 2
      // set.
      if ((flags & 2L) != 0L) {
         AnalyticsLogger.applyBottomNavPadding(this.budgetRecycler);
      }

      executeBindingsOn(this.budgetSetup);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      if (this.budgetSetup.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 2L;
      }

      this.budgetSetup.invalidateAll();
      this.requestRebind();
   }
}
