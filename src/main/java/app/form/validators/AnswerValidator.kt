/*
 * Throws InvalidAnswer for an empty answer; any non-empty text, even whitespace, passes.
 */
package app.form.validators

import app.state.UpdateDispatcher
import au.com.valbetec.arch.form.validators.InvalidAnswer

object AnswerValidator : UpdateDispatcher<String>() {

    override fun dispatch(t: String) {
        if (t.isEmpty()) {
            throw InvalidAnswer
        }
    }

}
