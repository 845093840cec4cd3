package tasks

import com.google.android.gms.tasks.TaskCompletionSource

/**
 * The task sources still waiting for an answer (written from app.auth.TaskCompleteListener, which
 * drops a finished one under [lock]).
 */
class PendingTaskTracker {
    val lock = Any()
    val pendingSources = mutableSetOf<TaskCompletionSource<*>>()
}
