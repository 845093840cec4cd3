/*
 * Refreshes the cash-out state by running LoadOverviewAction through CoroutineUtils.runAction,
 * which fetches eligibility and the lending overview again.
 */
package cashout

import app.dispatch3.CoroutineUtils

class RefreshCashOutAction(private val viewModel: CashOutViewModel) : SuspendAction {
    override suspend fun perform() {
        CoroutineUtils.runAction(
            viewModel,
            LoadOverviewAction(
                viewModel
            )
        )
    }
}
