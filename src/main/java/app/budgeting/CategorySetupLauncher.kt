/*
 * Moves the repeating increment onto the main thread, where the fragment and its row binding are
 * touched.
 */
package app.budgeting

import au.com.valbetec.home.budgeting.BudgetCategorySetupFragment
import app.base.BudgetCategory
import app.databinding2.SwitchRowBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs [CategorySetupPoller] on the main dispatcher. */
class CategorySetupLauncher(
    private val state: SwitchRowBinding,
    private val fragment: BudgetCategorySetupFragment,
    private val category: BudgetCategory
) {
    suspend fun launch() {
        withContext(Dispatchers.Main) {
            // The loop watches withContext's own scope, so launch returns only through
            // cancellation of the calling coroutine.
            CategorySetupPoller(state, fragment, category).poll(this)
        }
    }
}
