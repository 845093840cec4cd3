/*
 * Collects, in list order, every pending navigator whose current destination, or else its graph
 * once set, can resolve the given action id.
 */
package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class CollectResolvedCoroutine(
    private val type: Int
) : suspend (CoroutineScope) -> List<NavController> {

    override suspend fun invoke(scope: CoroutineScope): List<NavController> {
        val result = ArrayList<NavController>()
        for (provider in NavigationDispatcher.pendingNavigators) {
            val navigator = provider.router
            val nav = Ref.ObjectRef<NavDestination?>()
            nav.element = navigator.currentDestination
            if (nav.element == null) {
                // With no current destination, the graph is polled on the IO dispatcher, so the
                // busy loop does not hold the caller's thread.
                withContext(Dispatchers.IO) {
                    // Polls until the graph has been set or the timeout fires
                    withTimeout(500L) {
                        while (nav.element == null) {
                            // The loop never suspends, so this check is what lets the 500 ms
                            // timeout stop it; on expiry, TimeoutCancellationException propagates
                            // out of invoke.
                            ensureActive()
                            try {
                                nav.element = navigator.graph
                            } catch (ex: IllegalStateException) {
                            }
                        }
                    }
                }
            }
            if (nav.element?.getAction(type) != null) {
                result.add(navigator)
            }
        }
        return result
    }
}
