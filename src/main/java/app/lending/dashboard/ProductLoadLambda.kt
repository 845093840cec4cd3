/*
 * Builds a CashOutFlowJob for the product, passing force as skipLimitCheck, and runs it through
 * runProductLoad together with a new ErrorRecoveryFlag holding null.
 */
package app.lending.dashboard

import app.dispatch3.runProductLoad
import au.com.valbetec.home.lending.eligibility.overview.Product
import kotlinx.coroutines.CoroutineScope

class ProductLoadLambda(
    private val viewModel: CashOutViewModel,
    private val product: Product,
    private val force: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val error = ErrorRecoveryFlag(null)
        val job = CashOutFlowJob(
            viewModel = viewModel,
            product = product,
            skipLimitCheck = force,
        )

        viewModel.runProductLoad(error, job)
    }
}
