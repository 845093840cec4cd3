package app.flow.input

import app.field.FieldStyle
import app.flow2.WordCapInput
import app.form.validators.SurnameValidator

/**
 * The input of a last name (written from the states that hold it), checked by SurnameValidator; [hint] is its
 * label. Built with a length [min] and a [type] (the forms'
 * states), or with its starting value and its field's view id (the profile forms, which tell their
 * inputs apart by [inputType]).
 */
class LastNameInput(
    val min: Int,
    hint: CharSequence?,
    val type: Int = 0,
    inputType: Int = 0,
    initialValue: String = "",
) : FormInput(inputType, initialValue, SurnameValidator) {

    constructor(initialValue: String, inputType: Int, hint: CharSequence?) :
        this(0, hint, inputType = inputType, initialValue = initialValue)

    override val text: CharSequence? = hint

    override val state: FieldStyle = WordCapInput
}
