package app.form.validators

import app.state.UpdateDispatcher
import au.com.valbetec.arch.form.validators.InvalidSurnameException

object SurnameValidator : UpdateDispatcher<String>() {

    override fun dispatch(t: String) {
        // Values of one character or none are rejected before the pattern runs.
        val isValid = t.length > 1 && Regex("[a-zA-Z'-][a-zA-Z' -]*").matches(t)
        if (!isValid) {
            throw InvalidSurnameException
        }
    }

}
