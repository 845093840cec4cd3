/*
 * Base binding that holds one TextView in a final field, set after the ViewBinding super call.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import v4.ViewBinding;

public abstract class PlainTextBaseBinding extends ViewBinding {

    public final TextView textView;

    public PlainTextBaseBinding(Object _bindingComponent, View _root,
            TextView textView) {
        super(_root, 0, _bindingComponent);
        this.textView = textView;
    }
}
