/*
 * A form input of at most six characters that starts empty and is checked by PostCodeValidator.
 */
package au.com.valbetec.home.lending.eligibility.kyc

import app.flow.input.FormInput

class MultiLineTextFieldState: FormInput(
    max = 6,
    initialValue = "",
    validators = PostCodeValidator
) {
    override val text: CharSequence? = null
}
