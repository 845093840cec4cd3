/*
 * Holds the views of a form layout: a root container, an embedded app-bar binding, two buttons, a
 * title, an input field with its layout, and a helper text. The constructor only stores what a
 * subclass looked up and gives the base class the root view, 1 and the passed object.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding3.AppBarBindingBase;

import au.com.valbetec.view.custom.B4PTextInputLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class FormBinding extends ViewBinding
{
    public final ConstraintLayout rootLayout;
    /**
     * This field is typed as the app-bar binding, so it holds an embedded layout's binding rather
     * than a single view.
     */
    public final AppBarBindingBase loadingState;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialTextView titleText;
    public final TextInputEditText inputField;
    public final B4PTextInputLayout inputLayout;
    public final MaterialTextView helperText;
    
    /**
     * The parameter order must match the subclass call, because several parameters share a type.
     * Both buttons are MaterialButton and both texts are MaterialTextView, so a swap would still
     * compile.
     */
    public FormBinding(final Object o, final View view, final ConstraintLayout rootLayout, final AppBarBindingBase loadingState, final MaterialButton primaryButton, final MaterialButton secondaryButton, final MaterialTextView titleText, final TextInputEditText inputField, final B4PTextInputLayout inputLayout, final MaterialTextView helperText) {
        super(view, 1, o);
        this.rootLayout = rootLayout;
        this.loadingState = loadingState;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.helperText = helperText;
    }
}
