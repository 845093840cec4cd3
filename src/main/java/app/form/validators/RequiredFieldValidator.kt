/*
 * Rejects an empty string with RequiredFieldException; text made only of whitespace counts as
 * filled.
 */
package app.form.validators

import app.state.UpdateDispatcher
import au.com.valbetec.arch.form.validators.RequiredFieldException

object RequiredFieldValidator : UpdateDispatcher<String>() {

    override fun dispatch(value: String) {
        if (value.isEmpty()) {
            throw RequiredFieldException
        }
    }
}
