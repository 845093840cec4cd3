package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import v4.BaseBinding;

/**
 * Holds a single LinearLayout, assigned once in the constructor.
 */
public abstract class LinearContainerBaseBinding extends BaseBinding {

    public final LinearLayout linearLayout;

    public LinearContainerBaseBinding(Object _bindingComponent, View _root,
            LinearLayout linearLayout) {
        super(_root, 0, _bindingComponent);
        this.linearLayout = linearLayout;
    }
}
