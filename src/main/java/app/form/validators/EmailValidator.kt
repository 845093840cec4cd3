/*
 * Throws NoEmailException for empty input, which is checked first, and otherwise
 * InvalidEmailException when the whole string fails to match TextPatterns.EMAIL.
 */
package app.form.validators

import app.state.UpdateDispatcher
import app.util.TextPatterns
import au.com.valbetec.arch.form.validators.InvalidEmailException
import au.com.valbetec.arch.form.validators.NoEmailException

object EmailValidator : UpdateDispatcher<String>() {

    override fun dispatch(t: String) {
        when {
            t.isEmpty() -> throw NoEmailException
            !TextPatterns.EMAIL.matcher(t).matches() -> throw InvalidEmailException
        }
    }

}
