// Stand-in for the engagement SDK's push helper (MoEngage, not served by the registry); push/PushHelperLogger
// builds its log texts with it, and app/push2/MoEngageManager asks it whether a message is the SDK's.
package push

class PushHelper {
    fun isFromMoEngagePlatform(data: Map<String, String>) = data["push_from"] == "moengage"
}
