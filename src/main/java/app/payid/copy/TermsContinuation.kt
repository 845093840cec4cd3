package app.payid.copy

import au.com.valbetec.home.lending.payid.PayIdViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The PayID screen's load: asks for the repayment's PayID and bank-transfer details under the
 * request key [idempotencyKey] (none when the flag is off) and puts them into the state.
 */
class TermsContinuation(
    private val viewModel: PayIdViewModel,
    private val idempotencyKey: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = viewModel.lendingService.getPayIdInformation(idempotencyKey)
        viewModel.setState { copy(overdueDetail = response.body()) }
    }
}
