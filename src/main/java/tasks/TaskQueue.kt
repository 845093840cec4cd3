package tasks

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs the tasks given to it one after another (written from DataRecoveryFlowViewModel, its user):
 * [onBusy] hears true when a task starts and false when it ends.
 */
class TaskQueue(private val onBusy: (Boolean) -> Unit) {
    private val lock = Mutex()

    suspend fun <T> run(task: suspend () -> T): T = lock.withLock {
        onBusy(true)
        try {
            task()
        } finally {
            onBusy(false)
        }
    }
}
