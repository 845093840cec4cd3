/*
 * Abstract holder for three MaterialTextView fields, set once by the constructor after it passes
 * the root and optionalComponent to ViewBinding with 0. All three share a type, so callers must
 * keep their positional order.
 */
package app.databinding2;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class TripleTextBinding extends ViewBinding {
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
public TripleTextBinding(Object optionalComponent, View root, MaterialTextView text1,
        MaterialTextView text2, MaterialTextView text3) {
    super(root, 0, optionalComponent);
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
}
}
