/*
 * Binds a layout made of an outer LinearLayout, an included app bar in slot 1 and a fragment host
 * in slot 2, which mapBindings finds through sIncludedLayouts and sViewsWithIds. This class keeps
 * appBar as its own field, set in the constructor. invalidateAll marks both this binding and the
 * app bar dirty, and executeBindings clears the local flag and hands the app bar to
 * executeBindingsOn.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import app.databinding3.AppBarBindingBase;

import au.com.valbetec.R;

import v4.ViewBinding;

public final class BudgetNavBinding extends PlainBinding {
 /**
  * Three slots: the outer layout, the app bar and the fragment host.
  */
 public static final IncludedLayouts sIncludedLayouts = new IncludedLayouts(3);

 public static final SparseIntArray sViewsWithIds;

 static {
   // the app bar layout is included at binding index 1
   sIncludedLayouts.setIncludes(0,
         new int[] {1},
         new int[] {R.layout.layout_appbar},
         new String[] {"layout_appbar"});
   sViewsWithIds = new SparseIntArray();
   sViewsWithIds.put(R.id.budget_nav_host_fragment, 2);
 }
 public long dirtyFlags = -1;

 public final AppBarBindingBase appBar;
 public BudgetNavBinding(View root) {
  this(root, ViewBinding.mapBindings(root, 3, sIncludedLayouts, sViewsWithIds));
 }

 private BudgetNavBinding(View root, Object[] bindings) {
  super(null, root);
  FragmentContainerView budgetNavHostFragment = (FragmentContainerView) bindings[2];
  // Assigned before the invalidateAll call at the end, since invalidateAll calls through appBar.
  this.appBar = (AppBarBindingBase) bindings[1];
  if (this.appBar != null) {
   this.appBar.setContainedBinding(this);
  }
  LinearLayout containerLayout = (LinearLayout) bindings[0];
  containerLayout.setTag(null);
  root.setTag(R.id.dataBinding, this);
  invalidateAll();
 }

 @Override
 public final void executeBindings() {
  synchronized(this) {
   dirtyFlags = 0;
  }
  executeBindingsOn(appBar);
 }
 @Override
 public final void invalidateAll() {
  synchronized(this) {
   dirtyFlags = 1;
  }
  appBar.invalidateAll();
  requestRebind();
 }

 @Override
 public final boolean hasPendingBindings() {
  synchronized(this) {
   if(dirtyFlags != 0) {
    return true;
   }
  }
  // Reports pending when either this binding's flag or the app bar's is set.
  if(appBar.hasPendingBindings()) {
   return true;
  }
  return false;
 }

}
