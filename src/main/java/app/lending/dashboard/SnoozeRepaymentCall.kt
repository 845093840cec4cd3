/*
 * Calls snoozeRepayment, refreshes the view model with false whatever the outcome, and then throws
 * HttpException when the response was not successful.
 */
package app.lending.dashboard

import retrofit2.HttpException

/**
 * Call to snooze repayment service call.
 *
 */
class SnoozeRepaymentCall(
    private val viewModel: CashOutViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Calling snooze repayment
        val response = viewModel.lendingService.snoozeRepayment()
        viewModel.refresh(false)
        when (response.isSuccessful) {
            true -> return
            false -> throw HttpException(response)
        }
    }

}
