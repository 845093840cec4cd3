/*
 * Repeats the fragment's increment tap for one category row until the given scope is cancelled.
 */
package app.budgeting

import au.com.valbetec.home.budgeting.BudgetCategorySetupFragment
import app.base.BudgetCategory
import app.databinding2.SwitchRowBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Calls [BudgetCategorySetupFragment.onIncrementTapped] every 200 ms while the scope is active. */
class CategorySetupPoller(
    private val state: SwitchRowBinding,
    private val fragment: BudgetCategorySetupFragment,
    private val category: BudgetCategory
) {
    suspend fun poll(scope: CoroutineScope) {
        while (scope.isActive) {
            fragment.onIncrementTapped(state, category)
            // Gives about five increments a second; cancellation during the delay ends the loop by
            // exception.
            delay(200L)
        }
    }
}
