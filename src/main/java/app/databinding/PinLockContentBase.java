/*
 * Holds the views of the PIN lock content screen: a logo, two texts, a forgot-passcode button, the
 * PinLockView and the constraint layout around them. PinLockContentBinding finds these views and
 * passes them to the constructor, which keeps them in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.security.custom.PinLockView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class PinLockContentBase extends ViewBinding {
    public final MaterialButton buttonForgotPasscode;
    public final ImageView imageViewLogo;
    public final ConstraintLayout pinlockLayout;
    public final PinLockView pinlock;
    public final MaterialTextView textViewInitial;
    public final MaterialTextView textViewTitle;

    /**
     * Arguments come in alphabetical order of field name, so the root layout sits third and the
     * PinLockView fourth.
     */
    public PinLockContentBase(Object _bindingComponent, View _root, MaterialButton buttonForgotPasscode, ImageView imageViewLogo, ConstraintLayout pinlockLayout, PinLockView pinlock, MaterialTextView textViewInitial, MaterialTextView textViewTitle) {
        super(_root, 0, _bindingComponent);
        this.buttonForgotPasscode = buttonForgotPasscode;
        this.imageViewLogo = imageViewLogo;
        this.pinlockLayout = pinlockLayout;
        this.pinlock = pinlock;
        this.textViewInitial = textViewInitial;
        this.textViewTitle = textViewTitle;
    }
}
