/*
 * Builds a fresh state object for the given loading class and hands it to the update block.
 * Progressive is built with 1.0f, and any other class yields Indeterminate(false).
 */
package app.update

import app.state.Indeterminate
import app.state.Progressive
import app.state.Session
import kotlin.reflect.KClass

abstract class LoadingUpdater(
    val loadingClass: KClass<*>,
    val updateBlock: suspend (Session) -> Unit
) {
    suspend fun updateState() {
        val newState = when (loadingClass) {
            Indeterminate::class -> Indeterminate(false)
            Progressive::class -> Progressive(false, 1.0f)
            else -> Indeterminate(false)  // Default case
        }
        updateBlock(newState)
    }
}
