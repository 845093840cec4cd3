package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The flow operators under the name and argument order the view model base calls them by.
 */
object AnalyticsLogger {
    fun <T> onEach(action: (T) -> Unit, flow: Flow<T>): Flow<T> = flow.onEach { action(it) }

    fun <T> launchIn(flow: Flow<T>, scope: CoroutineScope): Job = flow.launchIn(scope)
}
