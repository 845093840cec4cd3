package app.binding

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Drops values while the delay job started by the previous emission is still active.
class ActiveGatedCollector(
    private val jobHolder: Ref.ObjectRef<Job>,
    private val collector: FlowCollector<Any?>,
    private val scope: CoroutineScope,
    private val delayMillis: Long,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The holder must already contain a job before the first value, for example a completed
        // one.
        if (jobHolder.element.isActive) return

        collector.emit(value)

        // The window starts after the downstream emit returns. With 300 ms and instant emits,
        // values at 0, 100 and 350 ms let 0 and 350 through.
        jobHolder.element = scope.launch {
            delay(delayMillis)
        }
    }
}
