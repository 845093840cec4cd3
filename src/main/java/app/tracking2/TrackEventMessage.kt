/*
 * Builds the log text for the track-event flow as a no-argument function object: invoke() returns
 * message(), which chooses its wording from type.
 */
package app.tracking2

import model.Event
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Contains the on log message logic for Track flow.
 * */
internal class TrackEventMessage(val sdk: SdkInstance, val event: Event, val type: Int) :
    Lambda<Any>(0), Function0<Any> {

    /**
     * Both branches call message(), so type matters only inside message().
     */
    override fun invoke(): Any {
        return when (type) {
            0 -> message()
            else -> message()
        }
    }

    fun message(): String {
        return when (type) {
            // Type 0 logs the whole event; any other value logs only the event's name as a
            // failure.
            0 -> "${sdk.tag} trackEvent() : $event"
            else -> "${sdk.tag} trackEvent() : Cannot track event ${event.name}"
        }
    }
}
