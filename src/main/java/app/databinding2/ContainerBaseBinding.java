/*
 * Abstract binding for a screen with an included app bar and a LinearLayout container. The count
 * of 1 passed up matches that single app bar binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import app.databinding3.AppBarBindingBase;

import v4.ViewBinding;

public abstract class ContainerBaseBinding extends ViewBinding {

    public final AppBarBindingBase includedLayout;
    public final LinearLayout container;

    public ContainerBaseBinding(Object _bindingComponent, View _root,
                                   AppBarBindingBase appBarBindingBase,
                                   LinearLayout container
    ) {
        super(_root, 1, _bindingComponent);
        this.includedLayout = appBarBindingBase;
        this.container = container;
    }
}
