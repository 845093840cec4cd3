/*
 * Throws InvalidMedicareCardNumber when fewer than ten characters are given; longer input and
 * non-digit characters are not rejected.
 */
package app.form.validators

import app.state.UpdateDispatcher
import au.com.valbetec.arch.form.validators.InvalidMedicareCardNumber

object MedicareCardNumberValidator : UpdateDispatcher<String>() {
    override fun dispatch(t: String) {
        if (t.length < 10) {
            throw InvalidMedicareCardNumber
        }
    }
}
