package au.com.valbetec.home.lending.eligibility.kyc

import app.state.UpdateDispatcher

/**
 * Throws InvalidPostCodeInput unless the string is exactly four characters long, so "300" and
 * "30000" both fail.
 */
internal object PostCodeValidator : UpdateDispatcher<String>() {
    override fun dispatch(value: String) {
        if (value.length != 4) throw InvalidPostCodeInput
    }
}
