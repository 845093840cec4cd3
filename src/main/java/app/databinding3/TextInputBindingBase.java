/*
 * Abstract binding base that keeps the edit text and the B4PTextInputLayout around it, both
 * supplied by the subclass, and passes the root view with 0 to the superclass.
 */
package app.databinding3;

import android.view.View;

import au.com.valbetec.view.custom.B4PTextInputLayout;

import com.google.android.material.textfield.TextInputEditText;

import v4.ViewBinding;

public abstract class TextInputBindingBase extends ViewBinding {
    public final TextInputEditText input;
    public final B4PTextInputLayout inputLayout;

    public TextInputBindingBase(Object obj, View view, TextInputEditText textInputEditText, B4PTextInputLayout b4PTextInputLayout) {
        super(view, 0, obj);
        this.input = textInputEditText;
        this.inputLayout = b4PTextInputLayout;
    }
}
