/*
 * Throws InvalidAddressInput only for an empty string; whitespace such as " " passes.
 */
package au.com.valbetec.home.lending.eligibility.kyc

import app.state.UpdateDispatcher

internal object AddressValidator : UpdateDispatcher<String>() {
    override fun dispatch(value: String) {
        if (value.isEmpty()) throw InvalidAddressInput
    }
}
