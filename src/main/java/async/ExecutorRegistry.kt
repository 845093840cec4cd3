package async

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The process-wide executor (written from its one caller, firebase.bridge.MultiRoleHandler's role 11,
 * which takes `getInstance().executor` as an ExecutorService).
 */
class ExecutorRegistry private constructor() {

    val executor: Executor = Executors.newCachedThreadPool()

    companion object {
        private val instance = ExecutorRegistry()

        @JvmStatic
        fun getInstance(): ExecutorRegistry = instance
    }
}
