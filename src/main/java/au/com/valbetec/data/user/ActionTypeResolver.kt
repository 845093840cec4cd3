/*
 * Maps an identifier string to an AppNotification.ActionType entry through an EnumResolver built
 * over every entry, with UNKNOWN as fallback.
 */
package au.com.valbetec.data.user

import app.bank.linking.AnyIdentifiable
import app.bank.linking.ElementFinder
import app.bank.linking.EnumResolver

class ActionTypeResolver : ElementFinder {
    private val lookup = EnumResolver(AppNotification.ActionType.values(), AppNotification.ActionType.UNKNOWN)
    override fun findElement(identifier: String): AnyIdentifiable = lookup.findByIdentifier(identifier)

}
