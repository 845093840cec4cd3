/*
 * Base binding that only keeps the root LinearLayout. MainContentBinding passes slot 0 of its
 * mapped views here.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import v4.ViewBinding;

public abstract class LinearLayoutBinding extends ViewBinding {
    public final LinearLayout rootLayout;

    public LinearLayoutBinding(Object obj, View view, LinearLayout linearLayout) {
        super(view, 0, obj);
        this.rootLayout = linearLayout;
    }
}
