/*
 * Resolves an identifier string to a PayToAgreementMessageState through an IdentifierTable built
 * from all the enum's entries, copied into an array, plus UNKNOWN.
 */
package app.enums

import au.com.valbetec.data.model.user.PayToAgreementMessageState
import identifiers.IdentifierLookup
import identifiers.IdentifierTable

class PayToAgreementMessageStateLookup : IdentifierLookup {
    override fun findElement(identifier: String): PayToAgreementMessageState =
        lookup.findByIdentifier(identifier)

    private val lookup = IdentifierTable(PayToAgreementMessageState.entries.toTypedArray(), PayToAgreementMessageState.UNKNOWN)
}
