package app.coroutines

import app.state2.BaseViewModel

/**
 * A request of a view model (the PayTo screens, written from their callers): [block] runs on the
 * view model in the caller's coroutine; true when it completes, false when it failed, its error put
 * into the view model's state.
 */
suspend fun <V : BaseViewModel<*>> V.runWith(block: suspend V.() -> Unit): Boolean = runSafely { block() }

/** A block run in a scope of its own, the caller waiting for it (the data recovery's code screen). */
suspend fun <T> runInScope(block: suspend () -> T): T = kotlinx.coroutines.coroutineScope { block() }
