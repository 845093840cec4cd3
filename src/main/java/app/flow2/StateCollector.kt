/*
 * Starts observing the screen's view model within the coroutine scope passed to collect.
 */
package app.flow2

import kotlinx.coroutines.CoroutineScope

class StateCollector(private val screen: StateScreen) {

    suspend fun collect(coroutineScope: CoroutineScope) {
        val viewModel = screen.viewModel
        viewModel.observe(coroutineScope)
    }
}
