/*
 * Abstract binding that exposes a primary button, a secondary button and their ConstraintLayout
 * root as final fields. It holds no child bindings, so it passes 0 to the base along with the root
 * and component.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import v4.ViewBinding;

public abstract class DualButtonBaseBinding extends ViewBinding {

    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final ConstraintLayout rootLayout;

    public DualButtonBaseBinding(Object _bindingComponent, View _root,
                                    MaterialButton primaryButton,
                                    MaterialButton secondaryButton,
                                    ConstraintLayout rootLayout
    ) {
        super(_root, 0, _bindingComponent);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.rootLayout = rootLayout;
    }
}
