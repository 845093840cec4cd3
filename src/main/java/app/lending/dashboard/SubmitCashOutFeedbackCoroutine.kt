package app.lending.dashboard

import au.com.valbetec.data.lending.FeedbackRating
import au.com.valbetec.data.lending.FeedbackRequest
import au.com.valbetec.data.lending.FeedbackType

/**
 * Submits a happy CASH_OUT_SUCCESS review through the view model's user service.
 *
 *    body = FeedbackRequest(FeedbackType.CASH_OUT_SUCCESS, FeedbackRating.HAPPY,
 *                           feedback = null, submittedToPlayStore = isAutoTriggered)
 *    userService.submitReview(body)
 */
class SubmitCashOutFeedbackCoroutine(
    private val viewModel: CashOutViewModel,
    private val isAutoTriggered: Boolean,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // Rating is always HAPPY with no message; only the system flag varies, taken from
        // isAutoTriggered.
        val req = FeedbackRequest(
            type = FeedbackType.CASH_OUT_SUCCESS,
            rating = FeedbackRating.HAPPY,
            feedback = null,
            submittedToPlayStore = isAutoTriggered,
        )
        // The result is not read and nothing is caught, so a failure propagates to the caller.
        viewModel.userService.submitReview(req)
    }
}
