package inputs

import app.field.FieldStyle
import app.flow.input.FormInput
import app.flow2.LongNumberInput
import app.form.validators.BankAccountValidator

/**
 * The account number of the bank details form (written from its callers), checked by
 * BankAccountValidator; [hint] is its label.
 */
class AccountNumberInput(hint: CharSequence? = null, initialValue: String = "") :
    FormInput(initialValue = initialValue, validator = BankAccountValidator) {

    override val text: CharSequence? = hint

    override val state: FieldStyle = LongNumberInput
}
