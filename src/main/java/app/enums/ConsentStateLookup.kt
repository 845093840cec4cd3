/*
 * Resolves an identifier string to a ConsentState by delegating to an IdentifierTable built from
 * every ConsentState value and UNKNOWN.
 */
package app.enums

import au.com.valbetec.data.model.user.ConsentState
import identifiers.IdentifierLookup
import identifiers.IdentifierTable

class ConsentStateLookup : IdentifierLookup {
    override fun findElement(identifier: String): ConsentState =
        lookup.findByIdentifier(identifier)

    private val lookup = IdentifierTable(ConsentState.values(), ConsentState.UNKNOWN)
}
