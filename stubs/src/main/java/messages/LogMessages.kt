// Stand-in for the engagement SDK's log texts (MoEngage, not served by the registry) that
// app/push2/MoEngageManager logs.
package messages

object LogMessages {
    val requestingPermission = { "requestNotificationPermission() : asking for the permission" }
    val requestPermissionFailed = { "requestNotificationPermission() : failed" }
    val requestingPermissionLegacy = { "requestNotificationPermission() : asking for the permission (legacy)" }
    val requestPermissionLegacyFailed = { "requestNotificationPermission() : failed (legacy)" }
}
