/*
 * Resolves a string identifier to an AustralianState by delegating to an EnumResolver built over
 * all values, with NSW as its second argument.
 */
package app.lending2

import au.com.valbetec.home.lending.eligibility.AustralianState
import app.bank.linking.ElementFinder
import app.bank.linking.EnumResolver

class AustralianStateResolver : ElementFinder {
    val lookup = EnumResolver(AustralianState.values(), AustralianState.NSW)

    override fun findElement(identifier: String): AustralianState {
        return lookup.findByIdentifier(identifier)
    }

}
