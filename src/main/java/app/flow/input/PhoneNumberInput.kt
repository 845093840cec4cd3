package app.flow.input

import app.field.FieldStyle
import app.flow2.PhoneFormatInput
import app.form.validators.PhoneNumberValidator

/**
 * The input of a mobile number (written from the states that hold it), checked by PhoneNumberValidator; [hint] is its
 * label. Built with a length [min] and a [type] (the forms'
 * states), or with its starting value and its field's view id (the profile forms, which tell their
 * inputs apart by [inputType]).
 */
class PhoneNumberInput(
    val min: Int = 0,
    hint: CharSequence?,
    val type: Int = 0,
    inputType: Int = 0,
    initialValue: String = "",
) : FormInput(inputType, initialValue, PhoneNumberValidator) {

    constructor(initialValue: String, inputType: Int, hint: CharSequence?) :
        this(0, hint, inputType = inputType, initialValue = initialValue)

    override val text: CharSequence? = hint

    override val state: FieldStyle = PhoneFormatInput
}
