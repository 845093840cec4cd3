/*
 * Reducer that stores the chosen frequency and replaces the date list with
 * BudgetViewModel.getRecurringDates for that frequency, view model and start date.
 */
package app.budgeting

import au.com.valbetec.data.budget.BudgetResponse
import java.util.Date

class SetRecurringFrequencyReducer(
    val frequency: BudgetResponse.RecurringFrequencyType,
    val viewModel: BudgetViewModel,
    val startDate: Date
) : (BudgetState) -> BudgetState {
    override fun invoke(receiver: BudgetState) = receiver.copy(
        budgetFrequency = frequency,
        budgetDatesList = BudgetViewModel.getRecurringDates(
            frequency,
            viewModel,
            startDate
        )
    )
}
