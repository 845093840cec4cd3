package app.flow.input

import app.field.FieldStyle
import app.flow2.NumericCodeField
import app.form.validators.VerificationCodeValidator

/**
 * The input of a verification code (written from the states that hold it), checked by VerificationCodeValidator; [hint] is its
 * label.
 */
class VerificationCodeInput(
    hint: CharSequence?,
    inputType: Int = 0,
    initialValue: String = "",
) : FormInput(inputType, initialValue, VerificationCodeValidator) {

    override val text: CharSequence? = hint

    override val state: FieldStyle = NumericCodeField
}
