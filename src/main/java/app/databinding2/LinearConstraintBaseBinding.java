/*
 * Base binding that holds a LinearLayout and a ConstraintLayout in final fields, set once from the
 * subclass's constructor arguments after the root view and component go to ViewBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import v4.ViewBinding;

public abstract class LinearConstraintBaseBinding extends ViewBinding {

    public final LinearLayout containerLayout;

    public final ConstraintLayout rootLayout;

    public LinearConstraintBaseBinding(Object _bindingComponent, View _root,
            LinearLayout containerLayout,
            ConstraintLayout rootLayout) {
        super(_root, 0, _bindingComponent);
        this.containerLayout = containerLayout;
        this.rootLayout = rootLayout;
    }
}
