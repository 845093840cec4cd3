package app.budgeting

import app.dispatch3.CoroutineUtils

/**
 * Entry point that runs [BudgetDataLoader.load] through [CoroutineUtils.execute].
 */
class BudgetLoadLauncher(
    private val viewModel: BudgetViewModel,
) {

    suspend fun launchLoad() {
        // A fresh loader is built for each call.
        val loader = BudgetDataLoader(viewModel)
        CoroutineUtils.execute(viewModel, loader::load)
    }
}
