package app.databinding2;

import android.view.View;

import v4.ViewBinding;

/**
 * Abstract base for a binding that keeps only its root view.
 */
public abstract class BindingBase extends ViewBinding {

    public BindingBase(Object _bindingComponent, View _root
    ) {
        super(_root, 0, _bindingComponent);
    }
}
