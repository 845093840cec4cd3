/*
 * Base binding that holds a button and a list view as final fields, filled in once by a subclass,
 * and passes 0 local fields to ViewBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import v4.ViewBinding;

public abstract class ButtonRecyclerBaseBinding extends ViewBinding {
 public final MaterialButton button;
 public final RecyclerView recyclerView;

 public ButtonRecyclerBaseBinding(Object _bindingComponent, View _root,
 			MaterialButton button, RecyclerView recyclerView) {
  super(_root, 0, _bindingComponent);
  this.button = button;
  this.recyclerView = recyclerView;
 }
}
