/*
 * Packages one soft-link call as a suspend function value for executeCatching, sending the link
 * through the owner's service.
 */
package app.evreto

import au.com.valbetec.data.evreto.EvreToRequest

internal class SoftLinkingInvoker(
    private val owner: SoftLinkingRepository,
    private val link: String
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return owner.service.softLinking(EvreToRequest(link))
    }
}
