/*
 * Fans out DataEvent values to collectors through a shared flow; postEvent logs the event's class
 * name and emits without suspending.
 */
package app.common.error

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.logging.LogTrees

class GlobalEventBus {

    /**
     * No replay and a 16-slot buffer; when it fills, the oldest event is dropped, and events
     * posted with no collector are lost.
     */
    private val events: MutableSharedFlow<DataEvent> = MutableSharedFlow(
        0, 16, BufferOverflow.DROP_OLDEST
    )

    fun getEvents() = events.asSharedFlow()

    fun postEvent(event: DataEvent) {
        LogTrees.broadcast.verbose("Sending global event ${event::class.simpleName}")
        events.tryEmit(event)
    }
}
