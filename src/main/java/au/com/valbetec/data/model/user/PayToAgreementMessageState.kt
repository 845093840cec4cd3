/*
 * Enumerates the states of a PayTo agreement message, each with a lowercase identifier and a
 * display label, and delegates the companion's ElementFinder behaviour to
 * PayToAgreementMessageStateLookup.
 */
package au.com.valbetec.data.model.user

import app.bank.linking.AnyIdentifiable
import app.enums.PayToAgreementMessageStateLookup

enum class PayToAgreementMessageState (override val identifier: String, val displayLabel: CharSequence):
    AnyIdentifiable {
    UNKNOWN("unknown", "Unknown"),
    INITIATED("initiated", "Initiated"),
    SHOWN("shown", "Shown");

    companion object : app.bank.linking.ElementFinder by PayToAgreementMessageStateLookup()
}
