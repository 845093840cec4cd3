/*
 * Wraps the notification list and picks the one to show on a given screen.
 */
package au.com.valbetec.data.user

import com.google.gson.annotations.SerializedName

data class NotificationsResponse(
    @SerializedName("notifications") val notifications: List<AppNotification>
){
    /**
     * Keeps notifications with showOnApp set that target the screen or ALL, then returns the one
     * with the lowest order, or null if none match. For orders 3 and 1 on HOME, this gives order
     * 1; on a tie, the first in list order wins.
     */
    fun getEarliestForScreen(screen: AppNotification.DisplayScreens): AppNotification? {

        return notifications.filter { it.showOnApp }
            .filter { it.displayScreens.contains(screen) || it.displayScreens.contains(AppNotification.DisplayScreens.ALL) }
            .minByOrNull { it.order }
    }

}
