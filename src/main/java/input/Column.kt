package input

import app.flow.input.FormInput
import app.form.validators.RequiredFieldValidator

/**
 * The security answer of the bank's multi-factor step (OblaViaViewModel.State.inputSecurityAnswer): a required text input that starts empty, labelled [text].
 */
class Column(
    override val text: CharSequence,
) : FormInput(1, initialValue = "", validator = RequiredFieldValidator)
