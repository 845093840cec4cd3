package input

import app.flow.input.FormInput
import app.form.validators.RequiredFieldValidator

/**
 * The name of a bank the user asks to be added (OblaViaViewModel.State.inputOtherBankName): a required text input that starts empty, labelled [text].
 */
class OtherBankNameState(
    override val text: CharSequence,
) : FormInput(1, initialValue = "", validator = RequiredFieldValidator)
