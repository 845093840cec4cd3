/*
 * Maps a string identifier to an OverdueDetailResponse.OverdueStatus constant by delegating to an
 * EnumResolver built over every constant, with UNKNOWN passed as the second argument.
 */
package au.com.valbetec.data.lending

import app.bank.linking.AnyIdentifiable
import app.bank.linking.ElementFinder
import app.bank.linking.EnumResolver

class OverdueStatusLookup : ElementFinder {
    val lookup = EnumResolver(OverdueDetailResponse.OverdueStatus.values(), OverdueDetailResponse.OverdueStatus.UNKNOWN)
    override fun findElement(identifier: String): AnyIdentifiable {
        return lookup.findByIdentifier(identifier)
    }

}
