/*
 * A form input capped at one character that starts empty and reports null text.
 */
package au.com.valbetec.home.lending.eligibility.kyc

import app.flow.input.FormInput

class EmptyTextFieldState : FormInput(
    max = 1,
    initialValue = ""
) {
    override val text: CharSequence? = null
}
