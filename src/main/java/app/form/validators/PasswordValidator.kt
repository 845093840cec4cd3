/*
 * Throws EmptyPasswordException for an empty password; no length or strength rule is applied here.
 */
package app.form.validators

import app.state.UpdateDispatcher
import au.com.valbetec.arch.form.validators.EmptyPasswordException

object PasswordValidator : UpdateDispatcher<String>() {

    override fun dispatch(t: String) {
        if (t.isEmpty()) {
            throw EmptyPasswordException
        }
    }

}
