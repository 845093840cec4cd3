package app.binding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

class SuspendingStarter(
    private val flow: Flow<Any?>,
) {

    /**
     * Suspends until the flow completes, collecting and discarding every value it emits.
     */
    suspend fun start() {
        flow.collect()
    }
}
