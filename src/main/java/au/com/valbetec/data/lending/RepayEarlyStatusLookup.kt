/*
 * Maps a string identifier to a RepaymentAction.RepayEarlyStatus constant by delegating to an
 * EnumResolver built over every constant, with UNKNOWN passed as the second argument.
 */
package au.com.valbetec.data.lending

import app.bank.linking.AnyIdentifiable
import app.bank.linking.ElementFinder
import app.bank.linking.EnumResolver

class RepayEarlyStatusLookup  : ElementFinder {
    val lookup = EnumResolver(RepaymentAction.RepayEarlyStatus.values(), RepaymentAction.RepayEarlyStatus.UNKNOWN)
    override fun findElement(identifier: String): AnyIdentifiable {
        return lookup.findByIdentifier(identifier)
    }

}
