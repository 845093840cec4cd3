package au.com.valbetec.home.lending.eligibility.kyc

import state.ValidationBelt

internal object AddressValidator : ValidationBelt<String>() {
    override fun validate(value: String) {
        // Only an empty string fails; whitespace such as " " passes.
        if (value.isEmpty()) throw InvalidAddressInput
    }
}
