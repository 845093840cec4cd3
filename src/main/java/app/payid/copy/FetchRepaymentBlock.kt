package app.payid.copy

import au.com.valbetec.data.lending.PayIdInformationRequest
import au.com.valbetec.home.lending.payid.PayIdViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The older PayID screen's load: the details for the repayment [amount] it was opened with, put into the state. */
class FetchRepaymentBlock(
    private val amount: Float,
    private val viewModel: PayIdViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = viewModel.lendingService.getPayIdInformation(PayIdInformationRequest(amount.toDouble()))
        viewModel.setState { copy(overdueDetail = response.body()) }
    }
}
