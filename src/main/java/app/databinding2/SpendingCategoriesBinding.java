/*
 * Abstract base holding an included row binding and a RecyclerView of categories; unlike the other
 * bases here, it passes 1 rather than 0 as the superclass's second argument.
 */
package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import v4.ViewBinding;

public abstract class SpendingCategoriesBinding extends ViewBinding {
  public final PlainTextBaseBinding spendingRow;
  public final RecyclerView categoriesList;

  public SpendingCategoriesBinding(final Object obj, final View view, final PlainTextBaseBinding spendingRow,
      final RecyclerView categoriesList) {
    super(view, 1, obj);
    this.spendingRow = spendingRow;
    this.categoriesList = categoriesList;
  }
}
