package inputs

import app.field.FieldStyle
import app.flow.input.FormInput
import app.flow2.ShortNumberInput
import app.form.validators.BsbValidator

/**
 * The BSB of the bank details form (written from its callers): six digits, checked by
 * BsbValidator; [hint] is its label.
 */
class BsbInput(hint: CharSequence? = null, initialValue: String = "") :
    FormInput(initialValue = initialValue, validator = BsbValidator) {

    override val text: CharSequence? = hint

    override val state: FieldStyle = ShortNumberInput
}
