package bank.linking

import app.bank.linking.ValueBox
import au.com.valbetec.basiq.viewmodels.OblaViaViewModel
import au.com.valbetec.data.lending.FeedbackRequest
import au.com.valbetec.data.lending.FeedbackType
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import retrofit2.HttpException

/**
 * The request-a-bank screen's send (written from RequestNewBankCollector, which launches it on the
 * view model's IO scope): the bank name the user typed goes to the backend as a bank request's
 * feedback; once it is taken, the state's submission box holds true (the screen's thank-you alert).
 * An empty name shows the field's required error and sends nothing.
 */
class FeedbackSubmitLauncher(
    private val viewModel: OblaViaViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val bankName = viewModel.currentState.inputOtherBankName.require()
        val response = viewModel.userService.submitReview(FeedbackRequest(FeedbackType.BANK_REQUEST, bankName))
        if (!response.isSuccessful) throw HttpException(response)
        viewModel.setState { copy(isOtherBankSubmissionSuccess = ValueBox(true)) }
    }
}
