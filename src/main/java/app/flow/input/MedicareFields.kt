package app.flow.input

import app.form.validators.MedicareCardDateValidator
import app.form.validators.MedicareCardNumberValidator
import app.form.validators.MedicareCardPositionValidator

// The Medicare card form's fields (written from their callers), each labelled [hint].

/** The card's number: at least ten digits. */
class CardNumberField(initialValue: String, hint: CharSequence?) :
    FormInput(initialValue = initialValue, validator = MedicareCardNumberValidator) {
    override val text: CharSequence? = hint
}

/** The holder's position on the card. */
class PositionField(initialValue: String, hint: CharSequence?) :
    FormInput(initialValue = initialValue, validator = MedicareCardPositionValidator) {
    override val text: CharSequence? = hint
}

/** The card's valid-to date, MM/yyyy or dd/MM/yyyy, not passed. */
class DateField(initialValue: String, hint: CharSequence?) :
    FormInput(initialValue = initialValue, validator = MedicareCardDateValidator) {
    override val text: CharSequence? = hint
}
