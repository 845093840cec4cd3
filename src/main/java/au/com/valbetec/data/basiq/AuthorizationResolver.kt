/*
 * Resolves authorization identifier strings to InstitutionsDetail.Authorization constants through
 * an EnumResolver built over every value.
 */
package au.com.valbetec.data.basiq

import app.bank.linking.ElementFinder
import app.bank.linking.EnumResolver

class AuthorizationResolver : ElementFinder {
    @JvmField
    val lookup = EnumResolver(
        InstitutionsDetail.Authorization.values(),
        InstitutionsDetail.Authorization.UNKNOWN
    )

    /**
     * Delegates to lookup, which was given UNKNOWN as its second argument.
     */
    override fun findElement(identifier: String): InstitutionsDetail.Authorization {
        return lookup.findByIdentifier(identifier)
    }
}
