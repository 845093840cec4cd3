/*
 * Starts marketing loading for the fragment: its view model runs LoadMarketingLambda through
 * launchInContext, paired with that view model's eventState.
 */
package app.mibeno

import au.com.valbetec.home.others.mibeno.MibeNoFragment
import kotlinx.coroutines.CoroutineScope

class FragmentStartLambda(private val fragment: MibeNoFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        viewModel.launchInContext(viewModel.eventState, LoadMarketingLambda(viewModel))
    }
}
