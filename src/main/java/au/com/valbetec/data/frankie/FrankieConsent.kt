package au.com.valbetec.data.frankie

import xn.b_2

/**
 * A null isConsent is a separate state from false; isRedoKyc defaults to false.
 */
data class FrankieConsent(
    @b_2("isConsent")
    val isConsent: Boolean?,
    @b_2("isRedoKyc")
    val isRedoKyc: Boolean = false,
)
