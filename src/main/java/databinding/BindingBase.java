package databinding;

import android.view.View;

import v4.ViewBinding;

/**
 * Keeps the root view for subclasses and passes 0 to ViewBinding.
 */
public abstract class BindingBase extends ViewBinding {
    public final View root;

    public BindingBase(Object component,
                       View view,
                       View root) {
        super(view, 0, component);
        this.root = root;
    }
}
