// Stand-in for the engagement SDK's notification permission screens (MoEngage, not served by the registry):
// the stand-in has none, so asking opens nothing.
package permission

import android.content.Context
import android.os.Bundle

object StringResources {
    fun launchSelfFlow(context: Context, extras: Bundle) {}
    fun launchSelfFlowLegacy(context: Context, extras: Bundle) {}
}
