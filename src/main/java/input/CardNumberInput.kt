package input

import app.flow.input.FormInput
import app.form.validators.CardOrLicenceValidator

/**
 * The driver licence card's number (written from its callers): checked by the card rules of the
 * licence's [state]; [hint] is its label.
 */
class CardNumberInput(state: String?, initialValue: String, hint: CharSequence?) :
    FormInput(initialValue = initialValue, validator = CardOrLicenceValidator(state, 0)) {
    override val text: CharSequence? = hint
}
