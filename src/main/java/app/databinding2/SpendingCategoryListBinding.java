/*
 * Binds a list screen that embeds a separate row layout. SPS_INCLUDES tells mapBindings that slot
 * 1 holds the included row layout, SPS_ID_TO_INDEX puts the RecyclerView at slot 2, and slot 0 is
 * the root LinearLayout. invalidateAll, executeBindings and hasPendingBindings each act on this
 * binding's own dirtyFlags and then go on to spendingRow.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.valbetec.R;

import v4.ViewBinding;

public final class SpendingCategoryListBinding extends SpendingCategoriesBinding {
  public static final IncludedLayouts SPS_INCLUDES = new IncludedLayouts(3);

  static {
    //noinspection SpellCheckingInspection
    String[] includes = new String[]{ "layout_spending_row_date" };
      // Under index 0, registers one include built from layout_spending_row_date and placed at
      // slot 1, which the constructor reads as the PlainTextBaseBinding.
      SPS_INCLUDES.setIncludes(0, new int[]{ 1 }, new int[]{ R.layout.layout_spending_row_date },
        includes);
  }

  public static final SparseIntArray SPS_ID_TO_INDEX = new SparseIntArray();

  static {
      SPS_ID_TO_INDEX.put(R.id.recycler_view_categories, 2);
  }

  public long dirtyFlags = -1L;

  public SpendingCategoryListBinding(final View view) {
      this(view, ViewBinding.mapBindings(view, 3, SPS_INCLUDES, SPS_ID_TO_INDEX));
  }

  private SpendingCategoryListBinding(final View view, final Object[] bindings) {
      super(null, view, ( (PlainTextBaseBinding) bindings[1]),
        (RecyclerView) bindings[2]);
      // Link the included row binding back to this binding.
      if (this.spendingRow != null) {
          this.spendingRow.setContainedBinding(this);
      }
      ( (LinearLayout) bindings[0]).setTag(null);

      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
      synchronized (this) {
          this.dirtyFlags = 0L;
      }
      // Runs after this binding's flag is cleared and outside the lock, so the row's pending
      // bindings are executed as well.
      executeBindingsOn(this.spendingRow);
  }

  @Override
  public final boolean hasPendingBindings() {
      synchronized (this) {
          if (this.dirtyFlags != 0) {
              return true;
          }
      }
      // This binding still reports pending work while the row has any, even when its own flag is
      // 0.
      if (this.spendingRow.hasPendingBindings()) {
          return true;
      }
      return false;
  }

  @Override
  public final void invalidateAll() {
      synchronized (this) {
          this.dirtyFlags = 2L;
      }

      this.spendingRow.invalidateAll();
      this.requestRebind();
  }
}
