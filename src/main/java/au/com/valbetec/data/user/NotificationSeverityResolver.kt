/*
 * Finds the AppNotification.NotificationSeverity entry for an identifier string via an
 * EnumResolver over all entries; the result is returned as AnyIdentifiable.
 */
package au.com.valbetec.data.user

import app.bank.linking.AnyIdentifiable
import app.bank.linking.ElementFinder
import app.bank.linking.EnumResolver

class NotificationSeverityResolver : ElementFinder {
    private val lookup = EnumResolver(AppNotification.NotificationSeverity.values(), AppNotification.NotificationSeverity.UNKNOWN)
    override fun findElement(identifier: String): AnyIdentifiable = lookup.findByIdentifier(identifier)

}
