/*
 * Maps a string identifier to a RepaymentAction.DeferStatus constant by delegating to an
 * EnumResolver built over every constant, with UNKNOWN passed as the second argument.
 */
package au.com.valbetec.data.lending

import app.bank.linking.AnyIdentifiable
import app.bank.linking.ElementFinder
import app.bank.linking.EnumResolver

class DeferStatusLookup : ElementFinder {
    val lookup = EnumResolver(RepaymentAction.DeferStatus.values(), RepaymentAction.DeferStatus.UNKNOWN)
    override fun findElement(identifier: String): AnyIdentifiable {
        return lookup.findByIdentifier(identifier)
    }

}
