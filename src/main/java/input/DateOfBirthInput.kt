package input

import app.flow.input.FormInput
import app.form.validators.DateOfBirthValidator

/** The date of birth, dd/MM/yyyy, at least 18 years ago (written from its callers); [label] is its label. */
class DateOfBirthInput(label: CharSequence?) : FormInput(validator = DateOfBirthValidator) {
    override val text: CharSequence? = label
}
