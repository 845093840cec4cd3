/*
 * Base binding for a layout with a title, a subtitle, a content frame and two buttons. A subclass
 * maps these views and passes them once to the constructor, which stores each in a final field and
 * passes 0 local fields to ViewBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class TwoButtonFrameBaseBinding extends ViewBinding {
 public final MaterialButton primaryButton;
 public final MaterialButton secondaryButton;
 public final FrameLayout contentFrame;
 public final MaterialTextView titleText;
 public final MaterialTextView subtitleText;

 /**
  * The two buttons share a type, as do the two texts, so passing either pair in the wrong order
  * still compiles.
  */
 public TwoButtonFrameBaseBinding(Object _bindingComponent, View _root,
 			MaterialButton primaryButton, MaterialButton secondaryButton,
 			FrameLayout contentFrame, MaterialTextView titleText,
 			MaterialTextView subtitleText) {
  super(_root, 0, _bindingComponent);
  this.primaryButton = primaryButton;
  this.secondaryButton = secondaryButton;
  this.contentFrame = contentFrame;
  this.titleText = titleText;
  this.subtitleText = subtitleText;
 }
}
