/*
 * Abstract holder for a button, three text views and a RecyclerView, each stored in a final field
 * by the constructor. The constructor passes the root and optionalComponent to ViewBinding with 0.
 */
package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class RecyclerButtonsBinding extends ViewBinding {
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
 * The UI Widgets
 */
public final RecyclerView recyclerView;
/**
 * Layout Constructor
 */
public RecyclerButtonsBinding(Object optionalComponent, View root, MaterialButton button,
        MaterialTextView text1, MaterialTextView text2, MaterialTextView text3, RecyclerView recyclerView) {
    // text1 to text3 share a type and bind by position, so their order must match the caller's.
    super(root, 0, optionalComponent);
    this.button = button;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.recyclerView = recyclerView;
}
}
