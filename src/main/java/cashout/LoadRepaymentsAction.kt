/*
 * Runs LoadRepaymentOptionsAction for the given amount through CoroutineUtils.runAction with the
 * same view model.
 */
package cashout

import app.dispatch3.CoroutineUtils

class LoadRepaymentsAction(private val viewModel: CashOutViewModel, private val amount: Int) : SuspendAction {

    override suspend fun perform() = CoroutineUtils.runAction(viewModel, LoadRepaymentOptionsAction(viewModel, amount))

}
