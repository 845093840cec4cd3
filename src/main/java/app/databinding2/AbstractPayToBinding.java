/*
 * Base for a PayTo agreement card binding. It keeps its container, a start button, a logo button
 * and the agreement text as final public fields, assigned once from the views a subclass hands to
 * the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class AbstractPayToBinding extends ViewBinding {
    public final ConstraintLayout container;
    public final ImageButton startButton;
    public final ImageButton logoButton;
    public final MaterialTextView agreementText;
    
    /**
     * Takes the component, then the root, then the four views; PayToAgreementBinding passes slots
     * 1, 4, 2 and 3 in that order.
     */
    public AbstractPayToBinding(
        final Object bindingComponent,
        final View bindingRoot,
        final ConstraintLayout container, 
        final ImageButton startButton, 
        final ImageButton logoButton, 
        final MaterialTextView agreementText
    ) {
        super(bindingRoot, 0, bindingComponent);
        this.container = container;
        this.startButton = startButton;
        this.logoButton = logoButton;
        this.agreementText = agreementText;
    }
}
