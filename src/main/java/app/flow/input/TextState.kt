/*
 * Required text form input fixed at index 1 with an empty initial value.
 */
package app.flow.input

import app.form.validators.RequiredFieldValidator

class TextState(
    override val text: CharSequence,
) : FormInput(1, initialValue = "", validator = RequiredFieldValidator)
