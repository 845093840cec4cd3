/*
 * Finds a ManualIncomeStatus by its identifier string for the ElementFinder interface.
 */
package income

import app.bank.linking.AnyIdentifiable
import app.bank.linking.ElementFinder
import app.bank.linking.EnumResolver
import au.com.valbetec.data.finance.ManualIncomeStatus

class IncomeStatusLookup : ElementFinder {
    /**
     * Built from every ManualIncomeStatus value, with UNKNOWN passed as the resolver's second
     * argument.
     */
    val incomeStatuses = EnumResolver(ManualIncomeStatus.values(), ManualIncomeStatus.UNKNOWN)
    override fun findElement(identifier: String): AnyIdentifiable = incomeStatuses.findByIdentifier(identifier)
}
