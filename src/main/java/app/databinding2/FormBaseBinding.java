/*
 * Holds a form layout: an included app bar binding, three icon-and-text option bindings, an input
 * field, a submit button, an image and two labels, all fixed in the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.databinding3.AppBarBindingBase;
import v4.ViewBinding;

public abstract class FormBaseBinding extends ViewBinding {

  public final ImageTextBindingBase firstOptionBinding;

  public final TextView firstLabel;

  public final ConstraintLayout rootLayout;

  public final ImageTextBindingBase secondOptionBinding;

  public final ImageTextBindingBase thirdOptionBinding;

  public final ImageView imageView2;

  public final TextInputEditText inputField;

  public final AppBarBindingBase includedBinding;

  public final MaterialButton submitButton;

  public final TextView secondLabel;

  /**
   * The three option bindings share a type and are stored in argument order as first, second and
   * third. The two text views are stored the same way, as firstLabel then secondLabel, so a
   * subclass's argument order alone decides which view lands in which field. Unlike the other base
   * classes here, this one passes 4 rather than 0 to ViewBinding.
   */
  public FormBaseBinding(Object obj, View view, AppBarBindingBase appBarBindingBase, ImageTextBindingBase iconTextRowBinding, ImageTextBindingBase iconTextRowBinding2, ImageTextBindingBase iconTextRowBinding3, MaterialButton materialButton, ConstraintLayout constraintLayout, ImageView imageView, TextInputEditText textInputEditText, TextView textView, TextView textView2) {
    super(view, 4, obj);
    this.includedBinding = appBarBindingBase;
    this.firstOptionBinding = iconTextRowBinding;
    this.secondOptionBinding = iconTextRowBinding2;
    this.thirdOptionBinding = iconTextRowBinding3;
    this.submitButton = materialButton;
    this.rootLayout = constraintLayout;
    this.imageView2 = imageView;
    this.inputField = textInputEditText;
    this.firstLabel = textView;
    this.secondLabel = textView2;
  }
}
