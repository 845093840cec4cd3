/*
 * Resolves identifier strings to RecurringFrequencyType constants, so the linking layer can look
 * them up through ElementFinder.
 */
package au.com.valbetec.data.budget

import app.bank.linking.AnyIdentifiable
import app.bank.linking.ElementFinder
import app.bank.linking.EnumResolver

class RecurringFrequencyTypeResolver: ElementFinder {
    /**
     * Built once for each resolver from every constant, with UNKNOWN passed to EnumResolver as the
     * second argument.
     */
    val frequencyTypes = EnumResolver<BudgetResponse.RecurringFrequencyType>(BudgetResponse.RecurringFrequencyType.values(), BudgetResponse.RecurringFrequencyType.UNKNOWN)

    override fun findElement(identifier: String): AnyIdentifiable {
        return frequencyTypes.findByIdentifier(identifier)
    }
}
