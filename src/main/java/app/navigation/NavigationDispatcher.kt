package app.navigation

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The one navigator (an object: Koin hands out this instance as [NavigationHost]). It keeps the
 * registered routes in registration order; [signal] counts the changes, so a caller can wait for
 * the set of hosts to settle.
 */
object NavigationDispatcher : NavigationHost {

    @JvmField
    val pendingNavigators: MutableList<NavigationRoute> = CopyOnWriteArrayList()

    @JvmField
    val signal = MutableStateFlow(0)

    override fun register(route: NavigationRoute) {
        pendingNavigators.add(route)
        signal.value = signal.value + 1
    }

    override fun unregister(route: NavigationRoute) {
        pendingNavigators.remove(route)
        signal.value = signal.value + 1
    }
}
