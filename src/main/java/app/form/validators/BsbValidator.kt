/*
 * Throws InvalidBSBException unless the text is exactly six characters long; the characters
 * themselves are not checked.
 */
package app.form.validators

import app.state.UpdateDispatcher
import au.com.valbetec.arch.form.validators.InvalidBSBException

object BsbValidator : UpdateDispatcher<String>() {

    override fun dispatch(t: String) {
        if (t.length != 6) {
            throw InvalidBSBException
        }
    }

}
