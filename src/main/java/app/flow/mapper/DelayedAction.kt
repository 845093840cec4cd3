package app.flow.mapper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The flow that [FlowStateMapper] collects for: each value of [upstream] goes through the mapping
 * [mapperId] selects (7: only the ActionEvents of the global bus), anew on every collection.
 */
class DelayedAction(private val upstream: Flow<*>, private val mapperId: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(FlowStateMapper(collector, mapperId))
    }
}
