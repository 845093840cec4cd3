/*
 * Lazily builds a campaign-storage log message, where an integer type picks the method label and
 * the storage's c is appended.
 */
package app.notify

class CampaignStorageLogMessage(val storage: AuthManager, val type: Int) : Function0<String> {

    /**
     * Types 0 to 8 each map to one label; any other value, including negatives, falls to the
     * updatePushPermissionRequestCount label.
     */
    override fun invoke() = when(type){
        0 -> " doesCampaignExistInInbox() : ${storage.c}"
        1 -> " doesCampaignExists() : ${storage.c}"
        2 -> " getPushPermissionRequestCount() : ${storage.c}"
        3 -> " getTemplatePayload() : ${storage.c}"
        4 -> " getTemplatePayloadCursor() : ${storage.c}"
        5 -> " storeCampaign() : ${storage.c}"
        6 -> " storeCampaignId() : ${storage.c}"
        // Type 7 puts a fixed reason before c, while type 8 is the plain updateNotificationClick
        // message.
        7 -> " updateNotificationClick() : Cannot update click, received time not present${storage.c}"
        8 -> " updateNotificationClick() : ${storage.c}"
        else -> " updatePushPermissionRequestCount() : ${storage.c}"
    }
}
