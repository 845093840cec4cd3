/*
 * A state reducer that sets notification to the earliest one the response holds for the cash-out
 * screen, copying every other field unchanged.
 */
package app.lending.dashboard

import au.com.valbetec.data.user.AppNotification
import au.com.valbetec.data.user.NotificationsResponse

internal class NotificationsUpdate(
    private val response: NotificationsResponse
) : (LendingDashboardState) -> LendingDashboardState {

    override fun invoke(old: LendingDashboardState) = old.copy(
        notification = response.getEarliestForScreen(AppNotification.DisplayScreens.CASH_OUT)
    )
}
