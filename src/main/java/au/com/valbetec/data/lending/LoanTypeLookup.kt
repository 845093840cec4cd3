/*
 * Maps a string identifier to an ActivitiesItem.LoanType constant by delegating to an EnumResolver
 * built over every constant, with UNKNOWN passed as the second argument.
 */
package au.com.valbetec.data.lending

import app.bank.linking.AnyIdentifiable
import app.bank.linking.ElementFinder
import app.bank.linking.EnumResolver

class LoanTypeLookup : ElementFinder {
    val lookup = EnumResolver(ActivitiesItem.LoanType.values(), ActivitiesItem.LoanType.UNKNOWN)
    override fun findElement(identifier: String): AnyIdentifiable {
        return lookup.findByIdentifier(identifier)
    }

}
