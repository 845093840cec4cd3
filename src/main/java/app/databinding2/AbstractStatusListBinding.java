/*
 * Base binding for a titled list with a status line. It stores the status text, the RecyclerView
 * and the title as final public fields set once in the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class AbstractStatusListBinding extends ViewBinding {
    public final TextView statusText;
    public final RecyclerView recyclerView;
    public final MaterialTextView titleText;
    
    /**
     * Root first, component last; the status text is a plain TextView while the title is a
     * MaterialTextView, so callers must pass matching types in this order.
     */
    public AbstractStatusListBinding(
        final View bindingRoot,
        final TextView statusText, 
        final RecyclerView recyclerView, 
        final MaterialTextView titleText,
        final Object bindingComponent
    ) {
        super(bindingRoot, 0, bindingComponent);
        this.statusText = statusText;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
