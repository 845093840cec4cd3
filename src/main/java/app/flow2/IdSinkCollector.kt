/*
 * Stores the producer sink in the trigger's sinks map under this id, then suspends until its
 * channel closes, when the entry is dropped.
 */
package app.flow2

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class IdSinkCollector(private val screenDelayTrigger: ScreenDelayTrigger, private val id: Int) {
    suspend fun collect(sink: ProducerScope<Unit>) {
        val klass = screenDelayTrigger
        with(klass) {
            sinks[id] = sink
            // Unregisters the sink once its channel is closed
            sink.awaitClose { sinks.remove(id) }
        }
    }
}
