/*
 * Runs a suspending block with a given CoroutineScope as its receiver, ignoring the block's
 * result.
 */
package app.flow2

import kotlinx.coroutines.CoroutineScope

class ScopedBlock<out T : Any?>(val block: suspend CoroutineScope.() -> T?) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.block()
    }
}
