package input

import app.field.FieldStyle
import app.flow.input.FormInput
import app.flow2.WordCapInput
import app.form.validators.RequiredFieldValidator

/**
 * The KYC personal details' middle name (written from its callers): required, unless the user
 * ticks that there is none (the screen then leaves it unchecked); [label] is its label.
 */
class MiddleNameInput(label: CharSequence?) : FormInput(validator = RequiredFieldValidator) {
    override val text: CharSequence? = label

    override val state: FieldStyle = WordCapInput
}
