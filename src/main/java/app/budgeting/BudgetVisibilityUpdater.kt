/*
 * Shows the budget setup layout only while the response says setup is still required; otherwise it
 * is GONE and takes no space.
 */
package app.budgeting

import android.view.View
import app.databinding2.BudgetListBinding
import au.com.valbetec.data.budget.BudgetResponse

data class BudgetVisibilityUpdater(
    private val binding: BudgetListBinding
) : suspend (BudgetResponse) -> Unit {
    override suspend fun invoke(budgetResponse: BudgetResponse) {
        binding.budgetSetup.rootLayout.visibility =
            if (budgetResponse.requireSetupProcess) View.VISIBLE else View.GONE
    }
}
