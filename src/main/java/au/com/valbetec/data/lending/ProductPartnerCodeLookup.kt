/*
 * Maps a string identifier to an ActivitiesItem.ProductPartnerCode constant by delegating to an
 * EnumResolver built over every constant, with UNKNOWN passed as the second argument.
 */
package au.com.valbetec.data.lending

import app.bank.linking.AnyIdentifiable
import app.bank.linking.ElementFinder
import app.bank.linking.EnumResolver

class ProductPartnerCodeLookup : ElementFinder {
    val lookup = EnumResolver(ActivitiesItem.ProductPartnerCode.values(), ActivitiesItem.ProductPartnerCode.UNKNOWN)
    override fun findElement(identifier: String): AnyIdentifiable {
        return lookup.findByIdentifier(identifier)
    }

}
