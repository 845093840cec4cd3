package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * The context used to run a coroutine, and any optional dispatch decorators.
 */
open class DispatcherConfig(
    val coroutineContext: CoroutineContext = Dispatchers.IO,
    val dispatchDecorator: List<Any> = emptyList()
)
