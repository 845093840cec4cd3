package input

import app.flow.input.FormInput
import app.form.validators.RequiredFieldValidator

/**
 * The one-time code of the bank's multi-factor step (OblaViaViewModel.State.inputVerificationCode): a required text input that starts empty, labelled [text].
 */
class NotStartedState(
    override val text: CharSequence,
) : FormInput(1, initialValue = "", validator = RequiredFieldValidator)
