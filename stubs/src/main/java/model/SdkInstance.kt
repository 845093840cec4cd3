// Stand-in for the SDK instance of the engagement SDK whose parts push/, app/garbeto and app/inapp3 copy
// (MoEngage, not served by the registry): an instance id and the instance's logger.
package model

import android.util.Log

class SdkInstance(val instanceMeta: InstanceMeta) {
    val logger = SdkLogger()
}

class InstanceMeta(val instanceId: String)

/** Builds a message only when it is logged; level 1 is an error, anything else is verbose. */
class SdkLogger {
    fun log(message: () -> String) = log(5, null, message)

    fun log(level: Int, error: Throwable?, message: () -> String) {
        if (level == 1) Log.e("SdkInstance", message(), error) else Log.v("SdkInstance", message(), error)
    }
}
