package app.concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/** Starts [block] in this scope and hands back its result to await. */
fun <T> CoroutineScope.launchAsync(block: suspend CoroutineScope.() -> T): Deferred<T> = async(block = block)
