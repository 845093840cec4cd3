// Stand-in for the engagement SDK's static logger under the name app/garbeto uses (MoEngage, not served by
// the registry): print(level, message, flags) writes the message to the log. The replay events' base-field
// writer has the same merged name (writeBaseFields).
package fr

import android.util.Log
import app.replay.events.BaseEvent
import app.replay.serial.SerializeContext
import ep.SdkInstanceHandler

object LockObject {
    fun print(level: Int, message: () -> String, flags: Int) {
        Log.println(if (level == 1) Log.ERROR else Log.DEBUG, "SdkLogger", message())
    }

    /** An event's base fields: its type and its time in milliseconds. */
    @JvmStatic
    fun writeBaseFields(event: BaseEvent, out: SdkInstanceHandler, context: SerializeContext?) {
        out.name("type")
        out.value(context, event.source)
        out.name("timestamp")
        out.value(event.time)
    }
}
