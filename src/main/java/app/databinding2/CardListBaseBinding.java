/*
 * Base binding for a card layout that holds six text views, two buttons, two images, the card and
 * its inner layout. A subclass maps these views from the layout and passes them in, and each is
 * stored once in a public final field. ViewBinding receives 0 as the local field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class CardListBaseBinding extends ViewBinding {
 public final MaterialTextView titleText;
 public final MaterialButton primaryButton;
 public final MaterialButton secondaryButton;
 public final ConstraintLayout rootLayout;
 public final CardView cardView;
 public final ImageView iconView;
 public final ImageView chevronView;
 public final MaterialTextView labelText;
 public final MaterialTextView valueText;
 public final MaterialTextView detailText;
 public final MaterialTextView extraText;
 public final MaterialTextView footerText;

 /**
  * The twelve views are passed by position, so reordering parameters here still compiles but swaps
  * same-typed fields such as the two buttons or the six text views.
  */
 public CardListBaseBinding(Object _bindingComponent, View _root,
 			MaterialTextView titleText, MaterialButton primaryButton,
 			MaterialButton secondaryButton,
 			ConstraintLayout rootLayout, CardView cardView,
 			ImageView iconView, ImageView chevronView,
 			MaterialTextView labelText, MaterialTextView valueText,
 			MaterialTextView detailText, MaterialTextView extraText,
 			MaterialTextView footerText) {
  super(_root, 0, _bindingComponent);
  this.titleText = titleText;
  this.primaryButton = primaryButton;
  this.secondaryButton = secondaryButton;
  this.rootLayout = rootLayout;
  this.cardView = cardView;
  this.iconView = iconView;
  this.chevronView = chevronView;
  this.labelText = labelText;
  this.valueText = valueText;
  this.detailText = detailText;
  this.extraText = extraText;
  this.footerText = footerText;
 }
}
