/*
 * Resolves a string identifier to a FeedbackRating through an EnumResolver over all values, with
 * UNKNOWN as its second argument.
 */
package app.payload

import au.com.valbetec.data.lending.FeedbackRating
import app.bank.linking.ElementFinder
import app.bank.linking.EnumResolver

class FeedbackRatingResolver : ElementFinder {
    override fun findElement(identifier: String): FeedbackRating {
        return lookup.findByIdentifier(identifier)
    }

    val lookup = EnumResolver(FeedbackRating.values(), FeedbackRating.UNKNOWN)

}
