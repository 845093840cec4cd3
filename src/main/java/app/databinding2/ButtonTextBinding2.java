/*
 * Abstract base holding one Button and one TextView, assigned once by the constructor from
 * subclass arguments, with the root view and o forwarded to v4.ViewBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class ButtonTextBinding2 extends v4.ViewBinding {

    public final Button actionButton;

    public final TextView messageText;

    public ButtonTextBinding2(final Object o, final View view, final Button actionButton, final TextView messageText) {
        super(view, 0, o);
        this.actionButton = actionButton;
        this.messageText = messageText;
    }
}
