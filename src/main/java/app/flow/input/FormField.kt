package app.flow.input

import app.form.validators.RequiredFieldValidator

/** A required text field of a form (written from its callers: the passport's country), labelled [label]. */
open class FormField(initialValue: String, label: CharSequence?) :
    FormInput(initialValue = initialValue, validator = RequiredFieldValidator) {
    override val text: CharSequence? = label
}
