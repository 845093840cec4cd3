/*
 * Abstract base that keeps no views of its own; both constructors pass 0 and the binding object to
 * ViewBinding.
 */
package app.databinding2;

import android.view.View;

import v4.ViewBinding;

public abstract class PlainBinding extends ViewBinding {
    public PlainBinding(Object obj, View view) {
        super(view, 0, obj);
    }

    public PlainBinding(Object bindingComponent, View view, int someInt) {
        super(view, 0, bindingComponent);
    }
}
