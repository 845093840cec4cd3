/*
 * Base binding for a two-input form with a title, subtitle, primary and secondary buttons, a
 * footnote container, a touPp text view and a focus view, all kept in final fields.
 */
package app.screencontrol;

import android.view.View;
import android.widget.LinearLayout;

import au.com.valbetec.view.custom.B4PTextInputLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class AbstractSignUpBinding extends ViewBinding {
    public final LinearLayout footNoteContainer;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialTextView subtitle;
    public final TextInputEditText textInput;
    public final TextInputEditText textInput2;
    /**
     * Only the second input has its layout kept; the first input is reachable through textInput
     * alone.
     */
    public final B4PTextInputLayout textInputLayout2;
    public final MaterialTextView touPp;
    public final MaterialTextView title;
    /** Takes the focus from the text input once a value is put into it (TextInputUpdateHandler). */
    public final View focusView;

    /**
     * The order is footnote container, primary then secondary button, subtitle, both edit texts,
     * second layout, touPp, title, then focus view. Several arguments share a type, so a swap
     * still compiles but binds the wrong view.
     */
    public AbstractSignUpBinding(Object obj, View view, LinearLayout linearLayout, MaterialButton materialButton, MaterialButton materialButton2, MaterialTextView materialTextView, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, B4PTextInputLayout b4PTextInputLayout, MaterialTextView materialTextView2, MaterialTextView materialTextView3, View focusView) {
        super(view, 0, obj);
        this.footNoteContainer = linearLayout;
        this.primaryButton = materialButton;
        this.secondaryButton = materialButton2;
        this.subtitle = materialTextView;
        this.textInput = textInputEditText;
        this.textInput2 = textInputEditText2;
        this.textInputLayout2 = b4PTextInputLayout;
        this.touPp = materialTextView2;
        this.title = materialTextView3;
        this.focusView = focusView;
    }
}
