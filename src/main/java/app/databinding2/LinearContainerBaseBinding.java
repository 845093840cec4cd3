/*
 * Base binding that keeps one LinearLayout in a final field, set from the subclass's constructor
 * after the ViewBinding super call.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import v4.ViewBinding;

public abstract class LinearContainerBaseBinding extends ViewBinding {

    public final LinearLayout linearLayout;

    public LinearContainerBaseBinding(Object _bindingComponent, View _root,
            LinearLayout linearLayout) {
        super(_root, 0, _bindingComponent);
        this.linearLayout = linearLayout;
    }
}
