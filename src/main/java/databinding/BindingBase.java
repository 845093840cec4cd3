package databinding;

import android.view.View;

import v4.ViewDataBinding;

/**
 * Keeps the root view for subclasses and passes 0 to ViewDataBinding.
 */
public abstract class BindingBase extends ViewDataBinding {
    public final View root;

    public BindingBase(Object component,
                       View view,
                       View root) {
        super(view, 0, component);
        this.root = root;
    }
}
