// Stand-in for the engagement SDK's static logger under the name app/garbeto uses (MoEngage, not served by
// the registry): print(level, message, flags) writes the message to the log.
package fr

import android.util.Log

object LockObject {
    fun print(level: Int, message: () -> String, flags: Int) {
        Log.println(if (level == 1) Log.ERROR else Log.DEBUG, "SdkLogger", message())
    }
}
