/*
 * Rejects an amount string by throwing EmptyAmountException when it is empty, or
 * InvalidAmountException when it is not a number or is below 1.
 */
package app.form.validators

import app.state.UpdateDispatcher
import au.com.valbetec.arch.form.validators.EmptyAmountException
import au.com.valbetec.arch.form.validators.InvalidAmountException

object AmountValidator : UpdateDispatcher<String>() {

    override fun dispatch(t: String) {
        when {
            t.isEmpty() -> throw EmptyAmountException
            else -> {
                try {
                    // "0.99" fails the below-1 test, while "1" and "2.5" pass.
                    if (t.toFloat() < 1) {
                        throw InvalidAmountException
                    }
                } catch (ex: NumberFormatException) {
                    throw InvalidAmountException
                }
            }
        }
    }

}
