/*
 * Holds a single TextView supplied by a subclass and forwards the root and binding component to
 * ViewBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import v4.ViewBinding;

public abstract class SingleTextBindingBase extends ViewBinding {

    public final TextView textView;

    public SingleTextBindingBase(Object bindingComponent, View root, TextView textView) {
        super(root, 0, bindingComponent);
        this.textView = textView;
    }
}
