/*
 * Maps an identifier string to a PayToUserAgreementType through an EnumResolver built over all
 * enum values, with UNKNOWN given as the fallback.
 */
package app.payto

import app.bank.linking.AnyIdentifiable
import app.bank.linking.ElementFinder
import app.bank.linking.EnumResolver
import au.com.valbetec.data.lending.payto.PayToUserAgreementType

class PayToAgreementTypeLookup : ElementFinder {
    val agreementTypes = EnumResolver(PayToUserAgreementType.values(), PayToUserAgreementType.UNKNOWN)

    override fun findElement(identifier: String): AnyIdentifiable = agreementTypes.findByIdentifier(identifier)
}
