/*
 * Validates a registration email: empty text throws NoEmailToRegisterException, and text the EMAIL
 * pattern does not match as a whole throws InvalidRegisterEmailException.
 */
package app.form.validators

import app.state.UpdateDispatcher
import app.util.TextPatterns
import au.com.valbetec.arch.form.validators.InvalidRegisterEmailException
import au.com.valbetec.arch.form.validators.NoEmailToRegisterException

object EmailValidator2 : UpdateDispatcher<String>() {

    override fun dispatch(value: String) {
        if (value.isEmpty()) {
            throw NoEmailToRegisterException
        }

        if (!TextPatterns.EMAIL.matcher(value).matches()) {
            throw InvalidRegisterEmailException
        }
    }
}
