// Stand-in for the engagement SDK's app-lifecycle observer of one instance (MoEngage, not served by the
// registry), under the name app/action uses: the instance and the log tag its texts end with.
package app.action

import jp.SdkInstance

class AppLifecycleObserver(val sdkInstance: SdkInstance) {
    val tag = "Core_AppLifecycleObserver"

    /** The process-lifecycle hook of the SDK; nothing observes the process here. */
    fun registerProcessObserver() {
    }
}
