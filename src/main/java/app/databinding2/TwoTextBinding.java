/*
 * Abstract binding that keeps two TextViews, text1 and text2, as public final fields assigned by
 * the constructor in argument order.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import v4.ViewBinding;

public abstract class TwoTextBinding extends ViewBinding {

    public final TextView text1;
    public final TextView text2;


    public TwoTextBinding(Object _bindingComponent, View _root, TextView text1, TextView text2) {
        super(_root, 0, _bindingComponent);
        this.text1 = text1;
        this.text2 = text2;
    }
}
