/*
 * Throws EmptyBankNameException for an empty bank name; whitespace-only or any other text passes.
 */
package app.form.validators

import app.state.UpdateDispatcher
import au.com.valbetec.arch.form.validators.EmptyBankNameException

object BankNameValidator : UpdateDispatcher<String>() {

    override fun dispatch(t: String) {
        if (t.isEmpty()) {
            throw EmptyBankNameException
        }
    }
}
