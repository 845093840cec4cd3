package au.com.valbetec.utils.enums

import app.bank.linking.AnyIdentifiable
import app.bank.linking.ElementFinder

/**
 * The lookup an identifier enum's companion gives: the constant with that identifier, or the
 * enum's first constant (its UNKNOWN) when none has it.
 */
interface InverseLookup<T : AnyIdentifiable> : ElementFinder {

    @Suppress("UNCHECKED_CAST")
    override fun findElement(identifier: String): T {
        val values = javaClass.enclosingClass.enumConstants as Array<T>
        return values.firstOrNull { it.identifier == identifier } ?: values.first()
    }
}
