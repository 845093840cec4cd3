// Paging's cachedIn internals (internal in androidx.paging, which the offline build does not hold) under
// the names FlowStateMapper's kind 1 uses, written from that call: a multicast PagingData becomes a new one
// over the shared page events, keeping the parent's receivers.
package v7

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** PagingData: its page events, the UI and hint receivers, and the cached page event. */
class t2_2(val a: Flow<*>, val b: Any?, val c: Any?, val d: () -> Any?)

/** The multicast's shared page events ([f]) and the last event it holds. */
class CachedPageEvents(val f: Flow<*>, var cachedEvent: Any? = null)

/** MulticastedPagingData: the parent PagingData and its multicast. */
class r0_2(val a: t2_2, val b: CachedPageEvents)

/** The shared flow's start step: the active-flow tracker's start, with no tracker given nothing to report. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun q0_2(data: r0_2, tracker: Any?): suspend FlowCollector<Any?>.() -> Unit = {}
