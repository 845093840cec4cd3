package input

import app.flow.input.FormInput
import app.form.validators.CardOrLicenceValidator

/**
 * The driver licence's number (written from its callers): checked by the rules of the licence's
 * [state] (its code, as the state screen stored it); [hint] is its label.
 */
class LicenceNumberInput(state: String?, initialValue: String, hint: CharSequence?) :
    FormInput(initialValue = initialValue, validator = CardOrLicenceValidator(state, 1)) {
    override val text: CharSequence? = hint
}
