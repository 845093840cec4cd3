/*
 * Picks the budget frequency out of a budget state and nothing else.
 */
package app.budgeting

import au.com.valbetec.data.budget.BudgetResponse.RecurringFrequencyType

object FrequencySelectorGetter : (BudgetState) -> RecurringFrequencyType {
    override fun invoke(p: BudgetState): RecurringFrequencyType = p.budgetFrequency
}
