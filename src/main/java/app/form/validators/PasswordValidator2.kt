/*
 * Rejects only an empty registration password; any non-empty value, even whitespace, passes with
 * no other checks.
 */
package app.form.validators

import app.state.UpdateDispatcher
import au.com.valbetec.arch.form.validators.EmptyPasswordForRegistrationException

object PasswordValidator2 : UpdateDispatcher<String>() {

    override fun dispatch(value: String) {
        if (value.isEmpty()) {
            throw EmptyPasswordForRegistrationException
        }
    }
}
