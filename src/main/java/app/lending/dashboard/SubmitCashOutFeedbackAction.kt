/*
 * Sends a cash-out-success feedback request through the view model's user service each time it is
 * invoked.
 */
package app.lending.dashboard

import au.com.valbetec.data.lending.FeedbackRating
import au.com.valbetec.data.lending.FeedbackRequest
import au.com.valbetec.data.lending.FeedbackType

class SubmitCashOutFeedbackAction(
    private val viewModel: CashOutViewModel
) {

    suspend operator fun invoke() {

        // Every call builds the same request with constant type and rating, null, and false.
        val feedbackRequest = FeedbackRequest(
            FeedbackType.CASH_OUT_SUCCESS,
            FeedbackRating.OTHERS,
            null,
            false
        )

        viewModel.userService.submitReview(feedbackRequest)
    }
}
