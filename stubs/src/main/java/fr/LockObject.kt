// Stand-in for the engagement SDK's static logger under the name app/garbeto uses (MoEngage, not served by
// the registry): print(level, message, flags) writes the message to the log. writeBaseFields writes a replay
// event's first fields (the replay role R8 merged under the same name).
package fr

import android.util.Log
import app.replay.events.BaseEvent
import app.replay.serial.SerializeContext
import ep.SdkInstanceHandler

object LockObject {
    fun print(level: Int, message: () -> String, flags: Int) {
        Log.println(if (level == 1) Log.ERROR else Log.DEBUG, "SdkLogger", message())
    }

    /** The replay events' role under this name: the event's type, then its time (milliseconds). */
    @JvmStatic
    fun writeBaseFields(event: BaseEvent, out: SdkInstanceHandler, context: SerializeContext) {
        out.name("type").value(context, event.source)
        out.name("timestamp").value(event.time)
    }
}
