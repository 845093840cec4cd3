/*
 * Base binding for a form with two text inputs, each in its own layout, a password-requirements
 * view and a primary button. A static bind method turns an inflated form_reset_password view into
 * one of these bindings.
 */
package app.screencontrol;

import android.view.View;

import au.com.valbetec.loggedout.view.PasswordRequirementsView;
import au.com.valbetec.view.custom.B4PTextInputLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import v4.ViewBinding;

public abstract class AbstractPasswordFormBinding extends ViewBinding {
    /**
     * Fixed at 0 by the static initializer below, not by an inline value.
     */
    public static final int DEFAULT_INDEX;
    public final PasswordRequirementsView passwordRequirements;
    public final MaterialButton primaryButton;
    public final TextInputEditText textInput;
    public final TextInputEditText textInput2;
    public final B4PTextInputLayout textInputLayout;
    public final B4PTextInputLayout textInputLayout2;

    /**
     * The arguments go requirements view, button, both edit texts, then both layouts. textInput
     * pairs with textInputLayout and textInput2 with textInputLayout2.
     */
    public AbstractPasswordFormBinding(Object obj, View view, PasswordRequirementsView passwordRequirementsView, MaterialButton materialButton, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, B4PTextInputLayout b4PTextInputLayout, B4PTextInputLayout b4PTextInputLayout2) {
        super(view, 0, obj);
        this.passwordRequirements = passwordRequirementsView;
        this.primaryButton = materialButton;
        this.textInput = textInputEditText;
        this.textInput2 = textInputEditText2;
        this.textInputLayout = b4PTextInputLayout;
        this.textInputLayout2 = b4PTextInputLayout2;
    }

    static {
        DEFAULT_INDEX = 0;
    }

    /** The binding of a form_reset_password view (the generated binding's static bind). */
    public static AbstractPasswordFormBinding bind(View view) {
        // Passes a null component and the form_reset_password layout id, then casts the result. A
        // binding of any other type for that view throws ClassCastException here.
        return (AbstractPasswordFormBinding) androidx.databinding.ViewDataBinding.bind(null, view, au.com.valbetec.R.layout.form_reset_password);
    }
}
