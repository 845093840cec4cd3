/*
 * Base binding for a PIN entry layout. Two buttons, a message text and a PinView are stored in
 * final fields from the constructor, after the root view and component go to ViewBinding. The
 * views are stored as given, with no null checks.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chaos.view.PinView;

import v4.ViewBinding;

public abstract class PinCodeBaseBinding extends ViewBinding {

    public final Button firstButton;

    public final Button secondButton;

    public final TextView messageText;

    public final PinView pinView;

    public PinCodeBaseBinding(Object _bindingComponent, View _root,
            Button firstButton, Button secondButton,
            TextView messageText, PinView pinView) {
        super(_root, 0, _bindingComponent);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.messageText = messageText;
        this.pinView = pinView;
    }
}
