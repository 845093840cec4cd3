/*
 * Abstract holder for a RecyclerView and a TextInputEditText. The constructor keeps both in final
 * fields after handing the root and optionalComponent to ViewBinding with 0, and does no work on
 * them.
 */
package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import v4.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class SearchListBinding extends ViewBinding {
/**
 * The UI Widgets
 */
public final RecyclerView recyclerView;
/**
 * The UI Widgets
 */
public final TextInputEditText inputField;
/**
 * Layout Constructor
 */
public SearchListBinding(Object optionalComponent, View root, RecyclerView recyclerView,
        TextInputEditText inputField) {
    super(root, 0, optionalComponent);
    this.recyclerView = recyclerView;
    this.inputField = inputField;
}
}
