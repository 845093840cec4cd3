/*
 * Looks up an IdentifiableKYCErrors entry by its string identifier for ElementFinder callers. It
 * delegates to an EnumResolver built over all entries, with UNKNOWN given as the second argument.
 */
package app.lending2

import app.bank.linking.AnyIdentifiable
import app.bank.linking.ElementFinder
import app.bank.linking.EnumResolver
import au.com.valbetec.home.lending.eligibility.IdentifiableKYCErrors

class IdentifiableKycErrorResolver : ElementFinder {

    private val errorLookup = EnumResolver(IdentifiableKYCErrors.values(), IdentifiableKYCErrors.UNKNOWN)

    override fun findElement(identifier: String): AnyIdentifiable = errorLookup.findByIdentifier(identifier)

}
