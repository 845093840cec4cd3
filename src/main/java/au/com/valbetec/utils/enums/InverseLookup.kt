package au.com.valbetec.utils.enums

import app.bank.linking.AnyIdentifiable
import app.bank.linking.ElementFinder

/**
 * The lookup an enum's companion gives: for an identifier enum, the constant with that identifier,
 * or the enum's first constant (its UNKNOWN) when none has it. The enum need not have identifiers
 * (InsightViewType's companion names it too); only an identifier enum's lookup is called.
 */
interface InverseLookup<T> : ElementFinder {

    override fun findElement(identifier: String): AnyIdentifiable {
        val values = javaClass.enclosingClass.enumConstants.filterIsInstance<AnyIdentifiable>()
        return values.firstOrNull { it.identifier == identifier } ?: values.first()
    }
}
