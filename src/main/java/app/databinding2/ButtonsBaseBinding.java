/*
 * Holds a title and up to three buttons. One constructor takes a title with three buttons; the
 * other takes three text views used as title, primary and secondary.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class ButtonsBaseBinding extends ViewBinding {

  public final TextView primaryButton;

  public final TextView secondaryButton;

  /**
   * Not final, so the second constructor can leave it unset and it stays null; callers of that
   * shape must check it before use.
   */
  public MaterialButton tertiaryButton;

  public final MaterialTextView titleView;

  public ButtonsBaseBinding(Object obj, View view, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, MaterialTextView materialTextView) {
    super(view, 0, obj);
    this.primaryButton = materialButton;
    this.secondaryButton = materialButton2;
    this.tertiaryButton = materialButton3;
    this.titleView = materialTextView;
  }

  public ButtonsBaseBinding(Object obj, View view, MaterialTextView titleView, MaterialTextView primaryButton, MaterialTextView secondaryButton) {
    super(view, 0, obj);
    this.titleView = titleView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }
}
