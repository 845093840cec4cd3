/*
 * Binds an agreement screen with an included app bar, a list, a swipe-to-accept control with its
 * shadow, and a scroll-to-agree button, handing all the mapped views to PendingBaseBinding. The
 * included app bar is a child binding that construction links back to this one. Execution, pending
 * checks and invalidation all pass through to it after this binding's own flag is handled.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.valbetec.R;
import au.com.valbetec.views.custom.SwipeToAccept;
import app.databinding3.AppBarBindingBase;
import v4.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class SwipeAgreementBinding extends PendingBaseBinding {

  public static final IncludedLayouts includedLayouts;

  public static final SparseIntArray viewIndexById;

  public long dirtyFlags;

  static {
    String[] layoutNames = { "layout_appbar" };
    includedLayouts = new IncludedLayouts(9);
    // Slot 1 is reserved for the included app bar, so the list and controls below take slots 2 to
    // 8.
    includedLayouts.setIncludes(0, new int[] { 1 }, new int[] { R.layout.layout_appbar }, layoutNames);

    viewIndexById = new SparseIntArray();
    viewIndexById.put(R.id.list, 2);
    viewIndexById.put(R.id.swipe_container, 3);
    viewIndexById.put(R.id.label_swipe_agreement, 4);
    viewIndexById.put(R.id.slide_to_act_shadow, 5);
    viewIndexById.put(R.id.slide_to_act, 6);
    viewIndexById.put(R.id.group_scroll, 7);
    viewIndexById.put(R.id.button_scroll_to_agree, 8);
  }

  public SwipeAgreementBinding(View view) {
    this(view, ViewBinding.mapBindings(view, 9, includedLayouts, viewIndexById));
  }

  private SwipeAgreementBinding(View view, Object[] bindings) {
    // Slots 6 and 5 are both SwipeToAccept (the control and its shadow) and are passed control
    // first. Only the base constructor's parameter order keeps them apart.
    super((Object) null, view, (AppBarBindingBase) bindings[1], (MaterialButton) bindings[8], (FrameLayout) bindings[7], (MaterialTextView) bindings[4], (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], (SwipeToAccept) bindings[6], (SwipeToAccept) bindings[5], (ConstraintLayout) bindings[3]);
    this.dirtyFlags = -1L;
    // the included app bar binding reports back to this binding
    if (this.includedLayout != null) {
      this.includedLayout.setContainedBinding(this);
    }
    // Clears the plain tag of emptyStateLayout. That tag is separate from the keyed
    // R.id.dataBinding tag set next, so the binding stays reachable from the view.
    emptyStateLayout.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
    executeBindingsOn(this.includedLayout);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    // The child is asked only after the lock on the own flag is released; pending work in either
    // binding makes this true.
    if (includedLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 2L;
    }
    this.includedLayout.invalidateAll();
    requestRebind();
  }
}
