/*
 * Supplies log text for push helper operations as a zero-argument function, so the string is built
 * only when the function is invoked.
 */
package push

// Builds the log message selected by type for the push helper.
internal class PushHelperLogger(
    private val helper: PushHelper,
    private val type: Int
) : Function0<String> {

    override fun invoke(): String {
        // The tag is fixed here, and no branch reads the helper that is passed in.
        val tag = "PushBase_6.9.1_PushHelper"
        // Types 0 and 1 give identical text, and 8 and 9 differ only by a space; any other value,
        // including negatives or numbers above 9, falls through to the permission request count
        // message.
        return when (type) {
            0 -> "$tag createMoEngageChannels() : "
            1 -> "$tag createMoEngageChannels() : "
            2 -> "$tag handlePushPayload() : "
            3 -> "$tag handlePushPayload() : MoEngage SDK is not initialised."
            4 -> "$tag navigateToSettings() : "
            5 -> "$tag requestNotificationPermission() : notification permission already granted."
            6 -> "$tag requestPushPermission() : Cannot request permission on devices below Android 13"
            7 -> "$tag setUpNotificationChannels() : "
            8 -> "$tag trackPushSelfHandledOptInAttempted(): "
            9 -> "$tag trackPushSelfHandledOptInAttempted() : "
            else -> "$tag updatePushPermissionRequestCount() : "
        }
    }
}
