/*
 * Abstract holder that passes root and component to ViewBinding with 0 as the middle argument and
 * keeps one LinearLayout container.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import v4.ViewBinding;

public abstract class BaseContainerBinding extends ViewBinding {

    public final LinearLayout containerLayout;


    public BaseContainerBinding(Object component,
            View root,
            LinearLayout container) {
        super(root, 0, component);
        this.containerLayout = container;
    }

}
