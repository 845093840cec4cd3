/*
 * Resolves a string identifier to a BankStatusType element for the ElementFinder contract,
 * delegating to an EnumResolver.
 */
package app.enums.lookup

import app.bank.linking.AnyIdentifiable
import app.bank.linking.ElementFinder
import app.bank.linking.EnumResolver
import au.com.valbetec.utils.enums.BankStatusType

class BankStatusLookup : ElementFinder {
    /**
     * Built once per lookup, over every BankStatusType value, with UNKNOWN passed as the second
     * argument.
     */
    private val table = EnumResolver(BankStatusType.values(), BankStatusType.UNKNOWN)

    override fun findElement(identifier: String): AnyIdentifiable = table.findByIdentifier(identifier)
}
