/*
 * Moves a pending value out of a ValueBox into the signup text input and clears the box. It then
 * hides the keyboard and moves focus to the focus view.
 */
package au.com.valbetec.loggedout.view

import app.screencontrol.AbstractSignUpBinding
import app.bank.linking.ValueBox
import app.core.ViewUtils.hideKeyboard

class TextInputUpdateHandler(
    private val binding: AbstractSignUpBinding
) {
    suspend operator fun invoke(value: ValueBox<*>): Unit {
        // The value is read before the box is cleared. A null value passes the cast, but a value
        // that is not a CharSequence throws ClassCastException.
        val text = value.get() as CharSequence?;
        value.clear();
        binding.textInput.setText(text);

        hideKeyboard(binding.textInput);
        binding.focusView.requestFocus();
    }
}
