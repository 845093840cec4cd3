package app.budgeting

import au.com.valbetec.data.budget.BudgetResponse

/** Reducer that stamps [isBankConnected] and a [BudgetResponse] built with only its first argument on [BudgetState]. */
class SetBudgetConnectedState(private val isBankConnected: Boolean) :
    (BudgetState) -> BudgetState {

    override fun invoke(state: BudgetState): BudgetState {
        // Applied for a 204 reply. Items, dates and notification keep their previous values.
        return state.copy(
            isBankConnected = isBankConnected,
            budgetingResponse = BudgetResponse(true)
        )
    }
}
