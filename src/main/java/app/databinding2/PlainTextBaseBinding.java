package app.databinding2;

import android.view.View;
import android.widget.TextView;

import v4.BaseBinding;

/**
 * Holds a single TextView, assigned once in the constructor.
 */
public abstract class PlainTextBaseBinding extends BaseBinding {

    public final TextView textView;

    public PlainTextBaseBinding(Object _bindingComponent, View _root,
            TextView textView) {
        super(_root, 0, _bindingComponent);
        this.textView = textView;
    }
}
