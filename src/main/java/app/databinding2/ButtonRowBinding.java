/*
 * Abstract holder for a row of controls: three MaterialButtons, left and right ImageButtons, a
 * label and two more texts, a LinearLayout and a ConstraintLayout. The constructor stores each
 * widget in a final field and passes the root and optionalComponent to ViewBinding with 0, doing
 * no other work on the widgets.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class ButtonRowBinding extends ViewBinding {
/**
 * The UI Widgets
 */
public final MaterialButton primaryButton;
/**
 * The UI Widgets
 */
public final ImageButton leftImageButton;
/**
 * The UI Widgets
 */
public final ImageButton rightImageButton;
/**
 * The UI Widgets
 */
public final MaterialButton secondaryButton;
/**
 * The UI Widgets
 */
public final LinearLayout buttonRow;
/**
 * The UI Widgets
 */
public final MaterialButton tertiaryButton;
/**
 * The UI Widgets
 */
public final MaterialTextView labelText;
/**
 * The UI Widgets
 */
public final ConstraintLayout container;
/**
 * The UI Widgets
 */
public final MaterialTextView text1;
/**
 * The UI Widgets
 */
public final MaterialTextView text2;
/**
 * Layout Constructor
 */
public ButtonRowBinding(Object optionalComponent, View root, MaterialButton primaryButton,
        ImageButton leftImageButton, ImageButton rightImageButton, MaterialButton secondaryButton,
        LinearLayout buttonRow, MaterialButton tertiaryButton, MaterialTextView labelText,
        ConstraintLayout container, MaterialTextView text1, MaterialTextView text2) {
    // Arguments bind by position, and several parameters share a type: three MaterialButton, two
    // ImageButton and three MaterialTextView. Swapping two arguments of one type still compiles
    // but puts the widgets in the wrong fields.
    super(root, 0, optionalComponent);
    this.primaryButton = primaryButton;
    this.leftImageButton = leftImageButton;
    this.rightImageButton = rightImageButton;
    this.secondaryButton = secondaryButton;
    this.buttonRow = buttonRow;
    this.tertiaryButton = tertiaryButton;
    this.labelText = labelText;
    this.container = container;
    this.text1 = text1;
    this.text2 = text2;
}
}
