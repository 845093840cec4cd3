package app.bus

import kotlinx.coroutines.channels.SendChannel

/** A coroutine channel's trySend, under the name app.events2.EventPublisher (Java) calls it by. */
object EventBus {
    /** Sends [event] without suspending; false when the channel is full or closed. */
    @JvmStatic
    fun post(channel: SendChannel<*>, event: Any?): Boolean =
        @Suppress("UNCHECKED_CAST") (channel as SendChannel<Any?>).trySend(event).isSuccess
}
