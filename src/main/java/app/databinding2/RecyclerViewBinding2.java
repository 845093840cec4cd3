/*
 * Abstract base for a binding whose one named view is a RecyclerView. It passes the root and
 * binding component to ViewBinding and keeps the recycler view reference.
 */
package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import v4.ViewBinding;

public abstract class RecyclerViewBinding2 extends ViewBinding {
   public final RecyclerView recyclerView;

   public RecyclerViewBinding2(Object bindingComponent, View root, RecyclerView recyclerView) {
      super(root, 0, bindingComponent);
      // Stored as given, with no null check.
      this.recyclerView = recyclerView;
   }
}
