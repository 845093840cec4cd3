/*
 * Returns the dispatcher's controller for the id at once if there is one; otherwise it waits up to
 * 1000 ms for a settled retry and gives null on timeout.
 */
package app.navigation

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

class ResolveOrWaitCoroutine(
    private val destinationId: Int
) : suspend (CoroutineScope) -> NavController? {

    override suspend fun invoke(scope: CoroutineScope): NavController? {
        return NavigationDispatcher.awaitDestination(destinationId) ?: withTimeoutOrNull(1000L) {
            DelayedLoadCoroutine(destinationId).invoke(this)
        }
    }
}
