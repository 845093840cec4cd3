/*
 * Resolves an identifier string to a RequiredUserActionType through an IdentifierTable built from
 * every value of that enum and UNKNOWN.
 */
package app.enums

import au.com.valbetec.data.model.user.RequiredUserActionType
import identifiers.IdentifierLookup
import identifiers.IdentifierTable

class RequiredUserActionTypeLookup : IdentifierLookup {
    override fun findElement(identifier: String): RequiredUserActionType =
        lookup.findByIdentifier(identifier)

    private val lookup = IdentifierTable(RequiredUserActionType.values(), RequiredUserActionType.UNKNOWN)
}
