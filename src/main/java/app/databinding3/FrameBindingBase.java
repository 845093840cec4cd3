package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import v4.e_2;

/**
 * Binding base holding the single FrameLayout of its layout.
 */
public abstract class FrameBindingBase extends e_2 {
    public final FrameLayout frameLayout;

    public FrameBindingBase(Object obj, View view, FrameLayout frameLayout2) {
        super(view, 0, obj);
        this.frameLayout = frameLayout2;
    }
}
