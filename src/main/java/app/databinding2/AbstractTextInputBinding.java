/*
 * Base for a text-entry screen binding holding a primary and a secondary button, a RecyclerView
 * and an input field as final public fields. A subclass passes the component, then the root, then
 * these four views in declared order, and none can be reassigned afterwards.
 */
package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import v4.ViewBinding;

public abstract class AbstractTextInputBinding extends ViewBinding {
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final RecyclerView recyclerView;
    public final TextInputEditText inputField;
    
    public AbstractTextInputBinding(
        final Object bindingComponent,
        final View bindingRoot,
        final MaterialButton primaryButton, 
        final MaterialButton secondaryButton, 
        final RecyclerView recyclerView, 
        final TextInputEditText inputField
    ) {
        super(bindingRoot, 0, bindingComponent);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.recyclerView = recyclerView;
        this.inputField = inputField;
    }
}
