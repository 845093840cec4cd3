package app.navigation

import androidx.navigation.NavController
import app.logging.LogTrees
import au.com.valbetec.arch.navigation.NavInstruction
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The one navigator (an object: Koin hands out this instance as [NavigationHost]). It keeps the
 * registered routes in registration order; [signal] counts the changes, so a caller can wait for
 * the set of hosts to settle. Instructions run on the main thread, one coroutine each: a forward
 * instruction goes to a controller whose destination has the action ([NavigateCoroutine]), a back
 * instruction pops every host to its target or moves the current one up ([BackNavigationHandler]).
 */
object NavigationDispatcher : NavigationHost {

    @JvmField
    val pendingNavigators: MutableList<NavigationRoute> = CopyOnWriteArrayList()

    @JvmField
    val signal = MutableStateFlow(0)

    private val lock = Mutex()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    override suspend fun register(route: NavigationRoute) = lock.withLock {
        pendingNavigators.add(route)
        signal.value = signal.value + 1
    }

    override suspend fun unregister(route: NavigationRoute) = lock.withLock {
        pendingNavigators.remove(route)
        signal.value = signal.value + 1
    }

    override fun dispatch(instruction: NavInstruction) {
        scope.launch {
            when (instruction) {
                is NavInstruction.To -> NavigateCoroutine(instruction).invoke(this)
                is NavInstruction.Back -> @Suppress("UNCHECKED_CAST")
                    (BackNavigationHandler(instruction, null) as suspend (CoroutineScope) -> Any?).invoke(this)
            }
        }
    }

    /** The last registered controller whose graph holds the destination navigates to it. */
    override fun dispatch(instruction: DeepLinkInstruction) {
        scope.launch {
            val controller = pendingNavigators.map { it.router }
                .lastOrNull { runCatching { it.graph.findNode(instruction.deepLinkNavId) }.getOrNull() != null }
            controller?.navigate(instruction.deepLinkNavId, instruction.bundle)
                ?: LogTrees.logError(IllegalArgumentException("No NavController holds ${instruction.deepLinkNavId}"))
        }
    }

    /** The controller of the route registered last (the innermost host shown), if any. */
    @JvmStatic
    fun currentNavController(): NavController? = pendingNavigators.lastOrNull()?.router

    /**
     * A controller whose current destination (or graph) has the action [destinationId]; of several,
     * the one registered last.
     */
    suspend fun awaitDestination(destinationId: Int): NavController? =
        coroutineScope { CollectResolvedCoroutine(destinationId).invoke(this) }.lastOrNull()
}
