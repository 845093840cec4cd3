/*
 * Resolves a string identifier to a FeedbackType through an EnumResolver over all values, with
 * UNKNOWN as its second argument.
 */
package app.payload

import au.com.valbetec.data.lending.FeedbackType
import app.bank.linking.ElementFinder
import app.bank.linking.EnumResolver

class FeedbackTypeResolver : ElementFinder {
    override fun findElement(identifier: String): FeedbackType {
        return lookup.findByIdentifier(identifier)
    }

    val lookup = EnumResolver(FeedbackType.values(), FeedbackType.UNKNOWN)

}
