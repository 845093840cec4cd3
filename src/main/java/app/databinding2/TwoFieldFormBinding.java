/*
 * Abstract base for a form with one button and two edit texts, all final and set once from the
 * constructor; PassportDetailsBinding passes in its next button, country field and passport-number
 * field.
 */
package app.databinding2;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import v4.ViewBinding;

public abstract class TwoFieldFormBinding extends ViewBinding {
    public final MaterialButton button;

    public final TextInputEditText firstEditText;

   public final TextInputEditText secondEditText;

    public TwoFieldFormBinding (final Object obj, final View view, final MaterialButton button,
        final TextInputEditText firstEditText, final TextInputEditText secondEditText) {
        super (view, 0, obj);

        this.button = button;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
    }
}
