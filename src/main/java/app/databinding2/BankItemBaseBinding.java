/*
 * Holds the views of a bank row (a root layout, a logo and two text views), fixed at construction
 * and exposed as final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class BankItemBaseBinding extends ViewBinding {

  public final ConstraintLayout rootLayout;

  public final ImageView logoView;

  public final MaterialTextView descriptionView;

  public final MaterialTextView titleView;

  /**
   * Both text views share a type, so only their position sets their role: the first is stored as
   * titleView and the second as descriptionView. Note that obj comes last here.
   */
  public BankItemBaseBinding(View view, ImageView imageView, ConstraintLayout constraintLayout, MaterialTextView materialTextView, MaterialTextView materialTextView2, Object obj) {
    super(view, 0, obj);
    this.rootLayout = constraintLayout;
    this.titleView = materialTextView;
    this.logoView = imageView;
    this.descriptionView = materialTextView2;
  }
}
