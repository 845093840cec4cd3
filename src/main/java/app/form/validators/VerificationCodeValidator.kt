/*
 * Accepts any code of six or more characters; only the length is checked, so letters and longer
 * codes pass.
 */
package app.form.validators

import app.state.UpdateDispatcher
import au.com.valbetec.arch.form.validators.InvalidVerificationCode

object VerificationCodeValidator : UpdateDispatcher<String>() {

    override fun dispatch(value: String) {
        if (value.length < 6) {
            throw InvalidVerificationCode
        }
    }
}
