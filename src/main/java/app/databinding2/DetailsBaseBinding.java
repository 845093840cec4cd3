/*
 * Holds a details layout of thirteen text views, four constraint layouts and one more text view,
 * all set once in the constructor and exposed as final fields. The field declarations are
 * alphabetical, while the constructor takes them in ordinal order.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class DetailsBaseBinding extends ViewBinding {

  public final MaterialTextView eighthTextView;

  public final MaterialTextView eleventhTextView;

  public final MaterialTextView fifthTextView;

  public final MaterialTextView firstTextView;

  public final ConstraintLayout firstLayout;

  public final ConstraintLayout fourthLayout;

  public final MaterialTextView fourthTextView;

  /**
   * Set from the constructor's final parameter, which comes after the four layouts rather than
   * after thirteenthTextView.
   */
  public final MaterialTextView lastTextView;

  public final MaterialTextView ninthTextView;

  public final MaterialTextView secondTextView;

  public final ConstraintLayout secondLayout;

  public final MaterialTextView seventhTextView;

  public final MaterialTextView sixthTextView;

  public final MaterialTextView tenthTextView;

  public final MaterialTextView thirdTextView;

  public final ConstraintLayout thirdLayout;

  public final MaterialTextView thirteenthTextView;

  public final MaterialTextView twelfthTextView;

  /**
   * Arguments are positional: thirteen text views in first-to-thirteenth order, then the four
   * layouts, then lastTextView. Fourteen parameters share the MaterialTextView type, so swapping
   * two of them still compiles but silently puts a view in the wrong field. Subclasses must pass
   * views in exactly this order.
   */
  public DetailsBaseBinding(Object obj, View view, MaterialTextView firstTextView, MaterialTextView secondTextView, MaterialTextView thirdTextView, MaterialTextView fourthTextView, MaterialTextView fifthTextView, MaterialTextView sixthTextView, MaterialTextView seventhTextView, MaterialTextView eighthTextView, MaterialTextView ninthTextView, MaterialTextView tenthTextView, MaterialTextView eleventhTextView, MaterialTextView twelfthTextView, MaterialTextView thirteenthTextView, ConstraintLayout firstLayout, ConstraintLayout secondLayout, ConstraintLayout thirdLayout, ConstraintLayout fourthLayout, MaterialTextView lastTextView) {
    super(view, 0, obj);
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
    this.ninthTextView = ninthTextView;
    this.tenthTextView = tenthTextView;
    this.eleventhTextView = eleventhTextView;
    this.twelfthTextView = twelfthTextView;
    this.thirteenthTextView = thirteenthTextView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.lastTextView = lastTextView;
  }
}
