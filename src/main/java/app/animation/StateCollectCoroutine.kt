/*
 * Producer body that collects a snapshot flow of ExitStateCheck kind 0 and hands each Boolean to
 * CollectorBridge case 0, which stores the predicate result in the given ProduceScope.
 */
package app.animation

import kotlin.jvm.internal.StateFactories
import motion.Transition
import runtime.ProduceScope
import runtime.State

class StateCollectCoroutine(
    val state: Transition,
    val stateSource: State,
) : suspend (ProduceScope) -> Unit {

    override suspend fun invoke(scope: ProduceScope) {
        val flow = StateFactories.snapshotFlow(ExitStateCheck(state, 0))
        val collector = CollectorBridge(scope, state, stateSource, 0)
        flow.collect(collector)
    }
}
