package app.budgeting

import au.com.valbetec.data.budget.UserBudgetsItem

/**
 * Replaces the whole category list. Nothing from the previous list is merged or kept.
 */
class UpdateBudgetListReducer(val budgets: List<UserBudgetsItem>) : (BudgetState) -> BudgetState {
    override fun invoke(receiver: BudgetState) = receiver.copy(
        budgetingCategoryItem = budgets
    )
}
