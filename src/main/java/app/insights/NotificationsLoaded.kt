package app.insights

import au.com.valbetec.data.user.AppNotification
import au.com.valbetec.data.user.NotificationsResponse
import au.com.valbetec.home.insights.InsightViewModel.State

/** Keeps the earliest notification meant for the insights screen. */
class NotificationsLoaded(private val response: NotificationsResponse) : (State) -> State {
    override fun invoke(state: State) =
        state.copy(notification = response.getEarliestForScreen(AppNotification.DisplayScreens.HOME))
}
