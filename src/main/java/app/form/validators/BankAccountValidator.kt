/*
 * Throws InvalidBankAccountException only for an empty account string; content and length are not
 * otherwise checked.
 */
package app.form.validators

import app.state.UpdateDispatcher
import au.com.valbetec.arch.form.validators.InvalidBankAccountException

object BankAccountValidator : UpdateDispatcher<String>() {

    override fun dispatch(t: String) {
        if (t.isEmpty()) {
            throw InvalidBankAccountException
        }
    }
}
