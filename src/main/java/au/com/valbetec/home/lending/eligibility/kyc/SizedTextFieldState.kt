/*
 * A form input whose maximum length comes from the constructor; it starts empty and is checked by
 * AddressValidator.
 */
package au.com.valbetec.home.lending.eligibility.kyc

import app.flow.input.FormInput

class SizedTextFieldState(length: Int) : FormInput(
    max = length,
    initialValue = "",
    validators = AddressValidator
) {
    override val text: CharSequence? = null
}
