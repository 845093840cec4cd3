package app.host

import androidx.work.ForegroundInfo
import androidx.work.impl.utils.futures.SettableFuture
import app.work.internal.WorkForegroundRunnable

/**
 * A Runnable several classes share; [action] picks what it runs. Kind 28 is WorkForegroundRunnable's
 * step on the main thread: unless the work was cancelled meanwhile, the worker is asked for its
 * foreground info, which [any2] (the info's future) then follows; a cancelled work cancels it.
 * Only the kinds whose callers are in the build are handled.
 */
class ScheduledCallback(private val action: Int, private val any: Any, private val any2: Any) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (action) {
            28 -> {
                val runnable = any as WorkForegroundRunnable
                val info = any2 as SettableFuture<ForegroundInfo>
                if (!runnable.future.isCancelled) info.setFuture(runnable.worker.foregroundInfoAsync) else info.cancel(true)
            }
            else -> TODO("kind $action: its caller is not in the build")
        }
    }
}
