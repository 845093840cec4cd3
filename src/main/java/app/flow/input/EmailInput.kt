package app.flow.input

import app.field.FieldStyle
import app.flow2.EmailInput as EmailStyle
import app.form.validators.EmailValidator

/**
 * The input of an e-mail address (written from the states that hold it), checked by EmailValidator; [hint] is its
 * label. Built with a length [min], or with its starting value.
 */
class EmailInput(
    val min: Int,
    hint: CharSequence?,
    inputType: Int = 0,
    initialValue: String = "",
) : FormInput(inputType, initialValue, EmailValidator) {

    /** Starting from [initialValue] (the registration form). */
    constructor(initialValue: String, hint: CharSequence?) : this(0, hint, initialValue = initialValue)

    override val text: CharSequence? = hint

    override val state: FieldStyle = EmailStyle

    /** The same input starting from [value] (the profile's saved address). */
    fun copy(value: String): EmailInput = EmailInput(min, text, inputType, value)
}
