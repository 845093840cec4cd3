package tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs a coroutine body class (a suspend block over a scope, as MobileVerificationLoader hands it) in a
 * scope of its own, until it and what it launched there end.
 */
suspend fun runSuspend(block: Function2<CoroutineScope, Continuation<Unit>, Any?>) {
    @Suppress("UNCHECKED_CAST")
    coroutineScope(block as suspend CoroutineScope.() -> Any?)
}
