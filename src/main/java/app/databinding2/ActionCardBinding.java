/*
 * Abstract holder for a card's five widgets: an icon image, a button and three text views. The
 * constructor sets each once in a final field and passes the root and optionalComponent to
 * ViewBinding with 0.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class ActionCardBinding extends ViewBinding {
/**
 * The UI Widgets
 */
public final ImageView iconImage;
/**
 * The UI Widgets
 */
public final MaterialButton button;
/**
 * The UI Widgets
 */
public final MaterialTextView text1;
/**
 * The UI Widgets
 */
public final MaterialTextView text2;
/**
 * The UI Widgets
 */
public final MaterialTextView text3;
/**
 * Layout Constructor
 */
public ActionCardBinding(View root, ImageView iconImage, MaterialButton button, MaterialTextView text1,
        MaterialTextView text2, MaterialTextView text3, Object optionalComponent) {
    // Here optionalComponent is the last parameter, while the sibling classes take it first.
    super(root, 0, optionalComponent);
    this.iconImage = iconImage;
    this.button = button;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
}
}
