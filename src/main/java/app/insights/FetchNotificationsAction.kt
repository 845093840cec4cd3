/*
 * Fetches notifications by running FetchNotificationsRequest through launchInContext on stateFlow.
 * It awaits the response and stores it as NotificationsLoaded state.
 */
package app.insights

import au.com.valbetec.data.user.NotificationsResponse

class FetchNotificationsAction(
    private val viewModel: InsightViewModel
) {
    suspend operator fun invoke() {
        val response = viewModel.launchInContext(
            viewModel.stateFlow,
            FetchNotificationsRequest(viewModel)
        ).await() as NotificationsResponse

        viewModel.setState(NotificationsLoaded(response))
    }
}
