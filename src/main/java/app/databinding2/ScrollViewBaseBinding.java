/*
 * Base binding that holds one scroll view as a final field, set once by a subclass, and passes 0
 * local fields to ViewBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import v4.ViewBinding;

public abstract class ScrollViewBaseBinding extends ViewBinding {
 public final NestedScrollView scrollView;

 public ScrollViewBaseBinding(Object _bindingComponent, View _root,
 			NestedScrollView scrollView) {
  super(_root, 0, _bindingComponent);
  this.scrollView = scrollView;
 }
}
