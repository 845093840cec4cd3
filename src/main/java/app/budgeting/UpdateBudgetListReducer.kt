/*
 * Reducer replacing the state's budget category list, with the other fields kept as they are.
 */
package app.budgeting

import app.base.BudgetCategory

class UpdateBudgetListReducer(val budgets: List<BudgetCategory>) : (BudgetState) -> BudgetState {
    override fun invoke(receiver: BudgetState) = receiver.copy(
        budgetingCategoryItem = budgets
    )
}
