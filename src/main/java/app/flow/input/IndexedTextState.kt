/*
 * Text form input with a caller-given index, an empty required initial value and the PasswordInput
 * state.
 */
package app.flow.input

import app.flow2.PasswordInput
import app.form.validators.RequiredFieldValidator

class IndexedTextState(
    index: Int,
    override val text: CharSequence,
) : FormInput(index, initialValue = "", validator = RequiredFieldValidator) {
    override val state = PasswordInput
}
