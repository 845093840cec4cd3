/*
 * Resolves a string identifier to a DeclineReason through an EnumResolver over all values, with
 * UNKNOWN as its second argument.
 */
package app.payload

import au.com.valbetec.data.lending.DeclineReason
import app.bank.linking.ElementFinder
import app.bank.linking.EnumResolver

class DeclineReasonResolver : ElementFinder {
    override fun findElement(identifier: String): DeclineReason {
        return lookup.findByIdentifier(identifier)
    }

    val lookup = EnumResolver(DeclineReason.values(), DeclineReason.UNKNOWN)

}
