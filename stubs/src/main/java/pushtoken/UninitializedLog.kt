// Stand-in for the engagement SDK's log text (MoEngage, not served by the registry) for a push call made
// before the SDK is set up.
package pushtoken

import push.PushHelper

class UninitializedLog(private val helper: PushHelper, private val kind: Int) : () -> String {
    override fun invoke() = when (kind) {
        1 -> "registerPushToken() : SDK not initialised, token dropped"
        else -> "passPushPayload() : SDK not initialised, push dropped"
    }
}
