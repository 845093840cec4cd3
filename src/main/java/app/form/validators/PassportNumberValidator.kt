/*
 * Throws EmptyPassportNumberException for empty input and InvalidPassportNumberException for a
 * single character; any two or more characters pass, because no format is checked.
 */
package app.form.validators

import app.state.UpdateDispatcher
import au.com.valbetec.arch.form.validators.EmptyPassportNumberException
import au.com.valbetec.arch.form.validators.InvalidPassportNumberException

object PassportNumberValidator : UpdateDispatcher<String>() {

    override fun dispatch(t: String) {
        when {
            t.isEmpty() -> throw EmptyPassportNumberException
            t.length < 2 -> throw InvalidPassportNumberException
        }
    }

}
