/*
 * Reducer marking the budget as submitted by putting true in userBudgetingSubmitted.
 */
package app.budgeting

import app.bank.linking.ValueBox

object ShowLoadingReducer : (BudgetState) -> BudgetState {
    override fun invoke(receiver: BudgetState) = receiver.copy(
        userBudgetingSubmitted = ValueBox(true)
    )
}
