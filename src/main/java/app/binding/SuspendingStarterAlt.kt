package app.binding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

class SuspendingStarterAlt(
    private val flow: Flow<Any?>,
) {

    /**
     * Runs the flow to completion and ignores its values, suspending until it is done.
     */
    suspend fun start() {
        flow.collect()
    }
}
