/*
 * Wraps the given items in an AgreementSubmitJob and hands it to the view model's runRequest; the
 * scope argument is not used.
 */
package app.lending.dashboard

import app.dispatch3.runRequest
import kotlinx.coroutines.CoroutineScope

class ListLoadLambda(
    private val viewModel: CashOutViewModel,
    private val items: List<Any>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val job = AgreementSubmitJob(
            viewModel = viewModel,
            items = items,
        )

        viewModel.runRequest(job)
    }
}
