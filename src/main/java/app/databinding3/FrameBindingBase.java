/*
 * Abstract binding base that keeps the single FrameLayout supplied by its subclass; the superclass
 * receives the root view and 0.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import v4.ViewBinding;

public abstract class FrameBindingBase extends ViewBinding {
    public final FrameLayout frameLayout;

    public FrameBindingBase(Object obj, View view, FrameLayout frameLayout2) {
        super(view, 0, obj);
        this.frameLayout = frameLayout2;
    }
}
