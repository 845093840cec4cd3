/*
 * Waits for release while a delayed press runs in a child job. It then reports to
 * interactionSource according to the outcome and clears node.e0 on every path.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

class SyncCollector(
    val gestureScope: f0.a1_2,
    val pressPosition: Long,
    val interactionSource: h0.l_2,
    val node: d0.j_2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The delayed press runs in its own job while the release is awaited.
        val delayJob = scope.launch(
            block = d0.c_2(node, pressPosition, interactionSource, null) as suspend CoroutineScope.() -> Unit
        )
        val released: Boolean = (gestureScope as f0.d1_2).b()
        // If the delay job is still active, the release came first. The job is cancelled and
        // joined; then, if released, press and its release are sent back to back.
        if (delayJob.isActive) {
            delayJob.cancelAndJoin()
            if (released) {
                val press = h0.o_2(pressPosition)
                val release = h0.p_2(press)
                (interactionSource as h0.m_2).a(press)
                (interactionSource as h0.m_2).a(release)
            }
        } else {
            // Otherwise a non-null e0 is wrapped in h0.p_2 if released, or in h0.n_2 if not,
            // before it is sent.
            val current = node.e0
            if (current != null) {
                val end: h0.j_2 = if (released) h0.p_2(current) else h0.n_2(current)
                (interactionSource as h0.m_2).a(end)
            }
        }
        node.e0 = null
    }
}
