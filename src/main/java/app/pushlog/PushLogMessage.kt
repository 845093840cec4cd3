/*
 * Builds push log text on demand. Each instance pairs a PushMessageListener with an index, and
 * invoking it returns the message for that index, each prefixed with the listener's `a` value.
 * Because it is a `() -> String`, it can be passed wherever a message supplier is expected, and
 * the string is built only when invoked.
 */
package app.pushlog

import com.moengage.pushbase.push.PushMessageListener

class PushLogMessage(
    val listener: PushMessageListener,
    val index: Int,
) : () -> String {

    /**
     * The index chooses the text. Any index without its own branch, negative ones included, falls
     * through to the onPostNotificationReceived message. Each call rebuilds the string, so
     * listener fields are read as they stand at invocation time.
     */
    override fun invoke(): String =
        when (index) {
            0 -> "${listener.a} dismissNotificationAfterClick() : "
            1 -> "${listener.a} dismissNotificationAfterClick() : "
            2 ->
                "${listener.a} onMessageReceived() : showMultipleNotification is disabled, cancelling notification update."
            3 -> "${listener.a} isNotificationRequired() : "
            4 -> "${listener.a} logNotificationClicked() : Will track click"
            5 -> "${listener.a} onCreateNotification() : "
            6 -> "${listener.a} onCreateNotificationInternal() : "
            7 ->
                "${listener.a} onMessageReceived() : required meta to display push is missing"
            8 ->
                "${listener.a} onMessageReceived() : Campaign need not be shown in notification drawer. Will be saved in inbox."
            9 ->
                "${listener.a} onMessageReceived() Will try to show notification."
            12 ->
                "${listener.a} onMessageReceived() : Build image notification."
            13 ->
                "${listener.a} onMessageReceived() : re-posting not required."
            14 ->
                "${listener.a} onMessageReceived()"
            15 ->
                "${listener.a} onMessageReceived() : Push Payload received. Will try to show notification"
            16 ->
                "${listener.a} onMessageReceived() : Storage and/or API call are disabled"
            17 ->
                "${listener.a} onMessageReceived() : Cannot show campaign. Either SDK is disabled or push is opted out."
            18 ->
                "${listener.a} onMessageReceived() : Non-MoEngage push received"
            // Reads listener.notificationPayload when the message is built, not when this object
            // is created.
            19 ->
                "${listener.a}" +
                    " onMessageReceived() : payload: ${listener.notificationPayload}"
            20 ->
                "${listener.a} onMessageReceived() : Silent push, returning"
            21 ->
                "${listener.a} onMessageReceived() : Not a valid payload."
            // The campaign id comes from the payload current at invocation, so it reflects
            // whatever payload the listener holds then.
            22 ->
                "${listener.a}" +
                    " onMessageReceived() : Campaign already shown, ignoring. campaign-id: ${listener.notificationPayload.campaignId}"
            23 ->
                "${listener.a} onMessageReceived() : Notification not required."
            24 -> "${listener.a} onNonMoEngageMessageReceived() : Callback for non-moengage push received."
            25 -> "${listener.a} onNotificationCleared() : Callback for notification cleared."
            26 -> "${listener.a} onNotificationNotRequired() : Callback for discarded notification"
            27 -> "${listener.a} onNotificationReceived() : Callback for notification received."
            else ->
                "${listener.a} onPostNotificationReceived() : Callback after notification shown"
        }
}
