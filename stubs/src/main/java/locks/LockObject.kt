// Stand-in for the engagement SDK's static logger under the name app/pelrotro uses (MoEngage, not served by
// the registry): log(level, message, flags) writes the message to the log.
package locks

import android.util.Log

object LockObject {
    fun log(level: Int, message: () -> String, flags: Int) {
        Log.println(if (level == 1) Log.ERROR else Log.DEBUG, "SdkLogger", message())
    }
}
