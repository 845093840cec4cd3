package app.flow.mapper

import kotlinx.coroutines.flow.FlowCollector

/**
 * The merged suspend lambda FlowStateMapper's kind 1 names; its kind 2 is the shared page events' completion
 * step: the active-flow tracker's completion, with no tracker given nothing to report.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun IndexedSuspendLambda(index: Int, captured: Any?, tracker: Any?): suspend FlowCollector<Any?>.(Throwable?) -> Unit = {}
