/*
 * Base binding for a two-input form with a password-requirements view, primary and secondary
 * buttons, a footnote container, a title and a touPp text view. It has no subtitle or focus view.
 */
package app.screencontrol;

import android.view.View;
import android.widget.LinearLayout;

import au.com.valbetec.loggedout.view.PasswordRequirementsView;
import au.com.valbetec.view.custom.B4PTextInputLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class AbstractSignUpPasswordBinding extends ViewBinding {
    public final LinearLayout footNoteContainer;
    public final PasswordRequirementsView passwordRequirements;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final TextInputEditText textInput;
    public final TextInputEditText textInput2;
    public final B4PTextInputLayout textInputLayout2;
    public final MaterialTextView touPp;
    public final MaterialTextView title;

    /**
     * The requirements view comes right after the footnote container. After it come the two
     * buttons, both edit texts, the second layout, then touPp before title. These two text views
     * share a type, so swapping them still compiles.
     */
    public AbstractSignUpPasswordBinding(Object obj, View view, LinearLayout linearLayout, PasswordRequirementsView passwordRequirementsView, MaterialButton materialButton, MaterialButton materialButton2, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, B4PTextInputLayout b4PTextInputLayout, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        super(view, 0, obj);
        this.footNoteContainer = linearLayout;
        this.passwordRequirements = passwordRequirementsView;
        this.primaryButton = materialButton;
        this.secondaryButton = materialButton2;
        this.textInput = textInputEditText;
        this.textInput2 = textInputEditText2;
        this.textInputLayout2 = b4PTextInputLayout;
        this.touPp = materialTextView;
        this.title = materialTextView2;
    }
}
