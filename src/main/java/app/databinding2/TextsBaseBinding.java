/*
 * Holds three text views for a layout, stored once by the constructor as final fields.
 */
package app.databinding2;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class TextsBaseBinding extends ViewBinding {

  public final MaterialTextView firstTextView;

  public final MaterialTextView secondTextView;

  public final MaterialTextView thirdTextView;

  /**
   * The three views share a type, so the argument order alone decides which becomes first, second
   * and third.
   */
  public TextsBaseBinding(Object obj, View view, MaterialTextView firstTextView, MaterialTextView secondTextView, MaterialTextView thirdTextView) {
    super(view, 0, obj);
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }
}
