/*
 * Maps a string identifier to an ActivitiesItem.LoanStatus constant by delegating to an
 * EnumResolver built over every constant, with UNKNOWN passed as the second argument.
 */
package au.com.valbetec.data.lending

import app.bank.linking.AnyIdentifiable
import app.bank.linking.ElementFinder
import app.bank.linking.EnumResolver

class LoanStatusLookup : ElementFinder {
    val lookup = EnumResolver(ActivitiesItem.LoanStatus.values(), ActivitiesItem.LoanStatus.UNKNOWN)
    override fun findElement(identifier: String): AnyIdentifiable {
        return lookup.findByIdentifier(identifier)
    }

}
