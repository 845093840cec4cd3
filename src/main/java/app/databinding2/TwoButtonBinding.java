/*
 * Abstract base holding two Button references set once from constructor arguments. They bind by
 * position, so swapping the two arguments compiles but exchanges the buttons.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

public abstract class TwoButtonBinding extends v4.ViewBinding {

    public final Button primaryButton;

    public final Button secondaryButton;

    public TwoButtonBinding(final Object o, final View view, final Button primaryButton, final Button secondaryButton) {
        super(view, 0, o);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
