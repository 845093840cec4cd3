/*
 * Supplies log text for the notification builder as a zero-argument function, with each message
 * prefixed by the builder's log tag.
 */
package push

import app.push.NotificationBuilder
import payload.NotificationPayload

// Builds the log message selected by type for the notification builder.
internal class NotificationLogger(
    private val notification: NotificationBuilder,
    private val type: Int
) : Function0<String> {

    override fun invoke(): String {
        return when (type) {
            0 -> "${notification.logTag} addActionButtonToNotification() : "
            // Casts the builder's payload to NotificationPayload to read its dismiss time, so this
            // throws if the payload is of another type.
            1 -> "${notification.logTag} addAutoDismissIfAny() : Dismiss time: ${(notification.payload as NotificationPayload).options.dismissTime}"
            else -> "${notification.logTag} setNotificationLargeIcon(): Setting Large Icon Failed."
        }
    }
}
