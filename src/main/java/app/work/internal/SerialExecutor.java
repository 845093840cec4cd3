/*
 * Keeps a FIFO queue and one active task under a lock. execute enqueues a wrapped task and starts
 * the queue only when nothing is active. scheduleNext hands the next queued task to the wrapped
 * executor.
 */
package app.work.internal;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Runs submitted tasks one at a time, in submission order, on the wrapped executor (WorkManager's
 * SerialExecutor, which TaskRunner hands out).
 */
public final class SerialExecutor implements androidx.work.impl.utils.taskexecutor.SerialExecutor {
    public final Executor executor;
    public final Object lock = new Object();

    /**
     * Null means idle. Any other value means a task has been handed out and new tasks must wait in
     * the queue.
     */
    public Runnable activeTask;
    public final ArrayDeque tasks = new ArrayDeque();

    public SerialExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    public final boolean hasPendingTasks() {
        boolean z;
        synchronized (this.lock) {
            z = !this.tasks.isEmpty();
        }
        return z;
    }

    /**
     * Takes no lock itself, so callers must hold lock. Polling an empty queue sets activeTask back
     * to null.
     */
    public final void scheduleNext() {
        Object poll = this.tasks.poll();
        this.activeTask = (Runnable) poll;
        if (poll != null) {
            this.executor.execute((Runnable) poll);
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        synchronized (this.lock) {
            this.tasks.add(new androidx.appcompat.widget.j_2(this, runnable, 13));
            if (this.activeTask == null) {
                scheduleNext();
            }
        }
    }
}
