/*
 * Abstract holder for a form with two text input fields and one button, each assigned once by the
 * constructor from views that a subclass supplies.
 */
package app.databinding2;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import v4.ViewBinding;

public abstract class InputFormBinding extends ViewBinding {
    public final MaterialButton button;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;

    public InputFormBinding(Object obj, View view, MaterialButton button, TextInputEditText firstInput, TextInputEditText secondInput) {
        super(view, 0, obj);
        this.button = button;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }
}
