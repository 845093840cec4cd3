package app.lending.dashboard

import au.com.valbetec.R
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.data.lending.FeedbackRating
import au.com.valbetec.data.lending.FeedbackRequest
import au.com.valbetec.data.lending.FeedbackType
import retrofit2.HttpException

class SubmitFeedbackCall(
    private val viewModel: CashOutViewModel,
    private val rating: FeedbackRating,
    private val comment: String,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val service = viewModel.userService

        // For this call the type is always cash-out success (the request has no "edited" field: the
        // written text is the feedback, not sent to the Play Store).
        val request = FeedbackRequest(
            type = FeedbackType.CASH_OUT_SUCCESS,
            rating = rating,
            feedback = comment
        )

        val response = service.submitReview(request)

        // A success or a 204 pops back from the feedback screen. Any other status throws
        // HttpException.
        when (response.isSuccessful || response.code() == 204) {
            true -> {
                // inclusive = true also removes the feedback screen itself, along with anything
                // above it.
                val action = NavInstruction.Back(
                    targetId = R.id.fragment_lending_feedback,
                    inclusive = true
                )

                viewModel.navigator.dispatch(action)
            }
            false -> throw HttpException(response)
        }
    }
}
