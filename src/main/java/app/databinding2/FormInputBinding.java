/*
 * Abstract base holding the views of a form: two MaterialButtons, a title text, an error text, a
 * TextInputEditText and its B4PTextInputLayout, all set once from constructor arguments.
 */
package app.databinding2;

import android.view.View;

import au.com.valbetec.view.custom.B4PTextInputLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public abstract class FormInputBinding extends v4.ViewBinding {

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final MaterialTextView titleText;

    public final TextInputEditText inputField;

    public final B4PTextInputLayout inputLayout;

    public final MaterialTextView errorText;

    /**
     * Parameters bind by position. The two buttons and the two MaterialTextViews share types, so
     * swapped arguments compile but wire the wrong views.
     */
    public FormInputBinding(final Object o, final View view, final MaterialButton primaryButton, final MaterialButton secondaryButton, final MaterialTextView titleText, final TextInputEditText inputField, final B4PTextInputLayout inputLayout, final MaterialTextView errorText) {
        super(view, 0, o);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.errorText = errorText;
    }
}
