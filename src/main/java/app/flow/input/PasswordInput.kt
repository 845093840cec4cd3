package app.flow.input

import app.field.FieldStyle
import app.flow2.PasswordInput as PasswordStyle
import app.form.validators.PasswordValidator

/**
 * The input of a password (written from the states that hold it), checked by PasswordValidator; [hint] is its
 * label.
 */
class PasswordInput(
    hint: CharSequence?,
    inputType: Int = 0,
    initialValue: String = "",
) : FormInput(inputType, initialValue, PasswordValidator) {

    override val text: CharSequence? = hint

    override val state: FieldStyle = PasswordStyle
}
