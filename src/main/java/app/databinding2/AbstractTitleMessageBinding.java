/*
 * Base binding for a titled message inside a constraint container; the container, message and
 * title are stored as final fields from the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class AbstractTitleMessageBinding extends ViewBinding {
    public final ConstraintLayout container;
    public final MaterialTextView messageText;
    public final MaterialTextView titleText;
    
    /**
     * The message comes before the title in the parameters; SecurityInfoBinding passes slot 3,
     * then slot 2, to match.
     */
    public AbstractTitleMessageBinding(
        final Object bindingComponent,
        final View bindingRoot,
        final ConstraintLayout container,
        final MaterialTextView messageText, 
        final MaterialTextView titleText
    ) {
        super(bindingRoot, 0, bindingComponent);
        this.container = container;
        this.messageText = messageText;
        this.titleText = titleText;
    }
}
