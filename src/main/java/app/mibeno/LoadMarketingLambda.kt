/*
 * Hands FetchMarketingEventsLambda, which fetches events and updates state, to withCoroutine
 * together with the view model.
 */
package app.mibeno

import au.com.valbetec.home.others.mibeno.MibeNoViewModel
import helpers.withCoroutine
import kotlinx.coroutines.CoroutineScope

class LoadMarketingLambda(private val viewModel: MibeNoViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withCoroutine(viewModel, FetchMarketingEventsLambda(viewModel))
    }
}
