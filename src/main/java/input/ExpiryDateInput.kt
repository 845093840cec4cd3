package input

import app.flow.input.FormInput
import app.form.validators.LicenceExpiryValidator

/** The driver licence's expiry date, dd/MM/yy, not passed (written from its callers); [hint] is its label. */
class ExpiryDateInput(initialValue: String, hint: CharSequence?) :
    FormInput(initialValue = initialValue, validator = LicenceExpiryValidator) {
    override val text: CharSequence? = hint
}
