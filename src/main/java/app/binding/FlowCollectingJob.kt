/*
 * Collects the flow through ActiveGatedCollector, so a value reaches the collector only while the
 * job in jobHolder is inactive, and each value that passes stores a new delayMillis job there.
 */
package app.binding

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectingJob(
    private val flow: Flow<Any?>,
    private val jobHolder: Ref.ObjectRef<Job>,
    private val collector: FlowCollector<Any?>,
    private val delayMillis: Long,
) {

    suspend fun run(scope: CoroutineScope) {
        flow.collect(
            ActiveGatedCollector(jobHolder, collector, scope, delayMillis)
        )
    }
}
