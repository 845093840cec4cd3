/*
 * Base binding that exposes a list's RecyclerView and its title text as final fields, set once in
 * the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class AbstractRecyclerBinding extends ViewBinding {
    public final RecyclerView recyclerView;
    public final MaterialTextView titleText;
    
    /**
     * Takes the root first and the component last, so positional subclass calls must match this
     * order.
     */
    public AbstractRecyclerBinding(
        final View bindingRoot,
        final RecyclerView recyclerView,
        final MaterialTextView titleText,
        final Object bindingComponent
    ) {
        super(bindingRoot, 0, bindingComponent);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
