/*
 * Waits until the dispatcher's signal goes 300 ms without a new value, then asks the dispatcher
 * again for a controller for the destination id and returns that result.
 */
package app.navigation

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first

class DelayedLoadCoroutine(
    private val destinationId: Int
) : suspend (CoroutineScope) -> NavController? {

    override suspend fun invoke(scope: CoroutineScope): NavController? {
        // Waits until the host signal has settled before looking again
        NavigationDispatcher.signal.asStateFlow().debounce(300L).first()
        return NavigationDispatcher.awaitDestination(destinationId)
    }
}
