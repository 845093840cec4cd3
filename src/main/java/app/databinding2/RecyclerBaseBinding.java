/*
 * Base binding that holds one list view as a final field, passed in by a subclass, with 0 local
 * fields given to ViewBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import v4.ViewBinding;

public abstract class RecyclerBaseBinding extends ViewBinding {
 public final RecyclerView recyclerView;

 public RecyclerBaseBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
  super(_root, 0, _bindingComponent);
  this.recyclerView = recyclerView;
 }
}
