/*
 * Declares attaching to an EditText and a boolean validity check.
 */
package app.flow2;

import android.widget.EditText;

public interface InputValidator {

    void attachTo(EditText editText);
    boolean isValid();
}
