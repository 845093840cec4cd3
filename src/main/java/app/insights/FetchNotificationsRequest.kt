/*
 * A suspend call that ignores the scope it is given, asks the view model's UserService for the
 * notifications and returns the response.
 */
package app.insights

import au.com.valbetec.data.user.NotificationsResponse
import au.com.valbetec.network.contracts.UserService
import kotlinx.coroutines.CoroutineScope

/** The user's notifications, for the insights banner. */
class FetchNotificationsRequest(private val viewModel: InsightViewModel) : suspend (CoroutineScope) -> NotificationsResponse {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.serviceProvider<UserService>().getNotifications()
}
