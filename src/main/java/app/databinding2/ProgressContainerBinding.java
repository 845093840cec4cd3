/*
 * Stores a FrameLayout and the RootLayoutHolder wrapping its loader layout as final fields;
 * progressLoader may be null when the subclass passes null.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

public abstract class ProgressContainerBinding extends v4.ViewBinding {
    public final FrameLayout frameLayout;
    public final RootLayoutHolder progressLoader;

    public ProgressContainerBinding(Object obj, View view, FrameLayout frameLayout, RootLayoutHolder extBinding) {
        super(view, 0, obj);
        this.frameLayout = frameLayout;
        this.progressLoader = extBinding;
    }
}
