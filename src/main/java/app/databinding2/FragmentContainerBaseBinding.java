package app.databinding2;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import v4.ViewBinding;

public abstract class FragmentContainerBaseBinding extends ViewBinding {
 public final FragmentContainerView fragmentContainer;

 public FragmentContainerBaseBinding(Object _bindingComponent, View _root,
 			FragmentContainerView fragmentContainer) {
  // Zero: no included layout binding is tracked, and only the fragment container view is kept.
  super(_root, 0, _bindingComponent);
  this.fragmentContainer = fragmentContainer;
 }
}
