/*
 * Fetches notifications from userService and reduces them into the state.
 */
package app.lending.dashboard

internal suspend fun CashOutViewModel.notificationsFetcher() {
    val response = userService.getNotifications()
    setState(NotificationsUpdate(response))
}
