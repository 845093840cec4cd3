package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import v4.BaseBinding;

/**
 * Binding base whose root LinearLayout is kept as rootLayout.
 */
public abstract class LinearLayoutBinding extends BaseBinding {
    public final LinearLayout rootLayout;

    public LinearLayoutBinding(Object obj, View view, LinearLayout linearLayout) {
        super(view, 0, obj);
        this.rootLayout = linearLayout;
    }
}
