package az

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/** The coroutine library's onStart under the name its callers use: [action] runs before [flow] is collected. */
@Suppress("FunctionName")
fun <T> c0_2(action: suspend FlowCollector<T>.() -> Unit, flow: Flow<T>): Flow<T> = flow.onStart(action)

/** The coroutine library's onCompletion under the name its callers use. */
@Suppress("FunctionName")
fun <T> a0_2(flow: Flow<T>, action: suspend FlowCollector<T>.(Throwable?) -> Unit): Flow<T> = flow.onCompletion(action)
