/*
 * Emits a single empty string into the given flow collector and suspends until the collector has
 * handled it.
 */
package app.mibeno

import kotlinx.coroutines.flow.FlowCollector

suspend fun emitBlank(collector: FlowCollector<String>) {
    collector.emit("")
}
