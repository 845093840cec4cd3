/*
 * Maps a string identifier to a DeepLinkDestination by delegating to an EnumResolver built from
 * every destination value and NONE.
 */
package deeplink

import app.bank.linking.ElementFinder
import app.bank.linking.EnumResolver
import au.com.valbetec.arch.deeplink.DeepLinkDestination

class DeepLinkResolver : ElementFinder {
    private val lookup = EnumResolver(DeepLinkDestination.values(), DeepLinkDestination.NONE)

    override fun findElement(identifier: String): DeepLinkDestination {
        return lookup.findByIdentifier(identifier)
    }
}
