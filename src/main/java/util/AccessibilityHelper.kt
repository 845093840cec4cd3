package util

import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends a view event into the flow a listener in app/binding feeds (its callers check first that
 * the channel is still open). A value the channel cannot take now is dropped, not waited for.
 */
object AccessibilityHelper {
    @JvmStatic
    fun sendSafely(scope: ProducerScope<Any?>, value: Any?) {
        scope.trySend(value)
    }
}
