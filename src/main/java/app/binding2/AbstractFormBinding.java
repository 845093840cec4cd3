/*
 * Base binding for a form layout whose two buttons, two text views and one TextInputEditText are
 * final fields set once in the constructor. FormBinding passes in the views it maps.
 */
package app.binding2;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class AbstractFormBinding extends ViewBinding {
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialTextView subtitle;
    public final TextInputEditText textInput;
    public final MaterialTextView title;

    /**
     * Parameter order is primaryButton, secondaryButton, subtitle, textInput, title. A view passed
     * in the wrong position lands in the wrong field.
     */
    public AbstractFormBinding(Object obj, View view, MaterialButton materialButton, MaterialButton materialButton2, MaterialTextView materialTextView, TextInputEditText textInputEditText, MaterialTextView materialTextView2) {
        super(view, 0, obj);
        this.primaryButton = materialButton;
        this.secondaryButton = materialButton2;
        this.subtitle = materialTextView;
        this.textInput = textInputEditText;
        this.title = materialTextView2;
    }
}
