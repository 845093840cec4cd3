/*
 * Wraps the rating and comment in a SubmitFeedbackCall and hands it to runRequest; on success that
 * call navigates back past the feedback screen.
 */
package app.lending.dashboard

import app.dispatch3.runRequest
import au.com.valbetec.data.lending.FeedbackRating
import kotlinx.coroutines.CoroutineScope

class SubmitFeedbackLambda(
    private val viewModel: CashOutViewModel,
    private val rating: FeedbackRating,
    private val comment: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val job = SubmitFeedbackCall(
            viewModel = viewModel,
            rating = rating,
            comment = comment
        )

        viewModel.runRequest(job)
    }
}
