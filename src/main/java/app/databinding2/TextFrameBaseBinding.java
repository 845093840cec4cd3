/*
 * Base binding for a title text above a content frame, both set once by a subclass, plus a mutable
 * text value whose setter each subclass defines.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class TextFrameBaseBinding extends ViewBinding {
 /**
  * Not final and not set by the constructor, so it starts as null.
  */
 public String text;
 public final MaterialTextView titleText;
 public final FrameLayout contentFrame;

 public TextFrameBaseBinding(Object _bindingComponent, View _root,
 						MaterialTextView titleText, FrameLayout contentFrame) {
  super(_root, 0, _bindingComponent);
  this.titleText = titleText;
  this.contentFrame = contentFrame;
 }

 public abstract void setText(String text);
}
