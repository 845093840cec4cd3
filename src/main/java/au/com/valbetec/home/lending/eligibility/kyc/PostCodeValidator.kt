package au.com.valbetec.home.lending.eligibility.kyc

import state.ValidationBelt

internal object PostCodeValidator : ValidationBelt<String>() {
    override fun validate(value: String) {
        // Only length is checked: "2000" passes, "200" and "20000" throw.
        if (value.length != 4) throw InvalidPostCodeInput
    }
}
