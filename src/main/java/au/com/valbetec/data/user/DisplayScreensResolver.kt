/*
 * Implements ElementFinder for AppNotification.DisplayScreens: the lookup is built once per
 * instance from all entries, and UNKNOWN is its fallback.
 */
package au.com.valbetec.data.user

import app.bank.linking.AnyIdentifiable
import app.bank.linking.ElementFinder
import app.bank.linking.EnumResolver

class DisplayScreensResolver : ElementFinder {
    private val lookup = EnumResolver(AppNotification.DisplayScreens.values(), AppNotification.DisplayScreens.UNKNOWN)
    override fun findElement(identifier: String): AnyIdentifiable = lookup.findByIdentifier(identifier)

}
