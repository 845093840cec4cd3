/*
 * Binds a flow screen with an included app bar, a row of three progress bars and a fragment
 * container, passing the app bar binding and the bar row to ContainerBaseBinding. The app bar is a
 * child binding linked back to this one. Executing, checking and invalidating this binding each
 * reach that child after handling this binding's own flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import au.com.valbetec.R;
import app.databinding3.AppBarBindingBase;
import v4.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ProgressFlowBinding extends ContainerBaseBinding {

  public static final IncludedLayouts includedLayouts;

  public static final SparseIntArray viewIndexById;

  public long dirtyFlags;

  static {
    String[] layoutNames = { "layout_appbar" };
    // Sized 7 like the mapped array; slot 1 belongs to the included app bar, so the view ids run
    // from 2 to 6.
    includedLayouts = new IncludedLayouts(7);
    includedLayouts.setIncludes(0, new int[] { 1 }, new int[] { R.layout.layout_appbar }, layoutNames);

    viewIndexById = new SparseIntArray();
    viewIndexById.put(R.id.progress_bar_container, 2);
    viewIndexById.put(R.id.progress_bar_1, 3);
    viewIndexById.put(R.id.progress_bar_2, 4);
    viewIndexById.put(R.id.progress_bar_3, 5);
    viewIndexById.put(R.id.eligibility_nav_host_fragment, 6);
  }

  public ProgressFlowBinding(View view) {
    this(view, ViewBinding.mapBindings(view, 7, includedLayouts, viewIndexById));
  }

  private ProgressFlowBinding(View view, Object[] objArr) {
    // Slot 2 is the container of the progress bars. The three bars themselves, in slots 3 to 5,
    // are not passed to the base class.
    super((Object) null, view, (AppBarBindingBase) objArr[1], (LinearLayout) objArr[2]);
    this.dirtyFlags = -1L;
    FragmentContainerView fragmentContainerView = (FragmentContainerView) objArr[6];
    LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) objArr[3];
    LinearProgressIndicator linearProgressIndicator2 = (LinearProgressIndicator) objArr[4];
    LinearProgressIndicator linearProgressIndicator3 = (LinearProgressIndicator) objArr[5];
    // the included app bar binding reports back to this binding
    ViewBinding viewBinding = this.includedLayout;
    if (viewBinding != null) {
      viewBinding.setContainedBinding(this);
    }
    ((ConstraintLayout) objArr[0]).setTag((Object) null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
    // Called outside the lock, so binding the child never holds this binding's lock.
    executeBindingsOn(this.includedLayout);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    if (includedLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // The flag is set under the lock; the child is then invalidated and a rebind requested
      // outside it.
      this.dirtyFlags = 2L;
    }
    this.includedLayout.invalidateAll();
    requestRebind();
  }
}
