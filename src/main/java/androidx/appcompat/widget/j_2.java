package androidx.appcompat.widget;

import androidx.work.ForegroundInfo;
import androidx.work.impl.utils.futures.SettableFuture;

import app.work.TagLogger;
import app.work.internal.SerialExecutor;
import app.work.internal.WorkForegroundRunnable;

/**
 * The Runnable several classes share; kind picks what it runs. Kind 13 is a task of a
 * {@link SerialExecutor}: it runs the task, then, whatever happens, starts the executor's next one.
 * Kind 14 is WorkForegroundRunnable's: once the worker's foreground info is there, the work is moved to
 * the foreground with it (WorkManager's ForegroundUpdater), and the runnable's future follows that.
 * Only the kinds whose callers are in the build are handled.
 */
public final class j_2 implements Runnable {

    public final int kind;
    public final Object owner;
    public final Object task;

    public j_2(SerialExecutor executor, Runnable runnable, int kind) {
        this.kind = kind;
        this.owner = executor;
        this.task = runnable;
    }

    public j_2(int kind, Object owner, Object task) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14: {
                WorkForegroundRunnable runnable = (WorkForegroundRunnable) owner;
                if (runnable.future.isCancelled()) {
                    return;
                }
                try {
                    ForegroundInfo info = ((SettableFuture<ForegroundInfo>) task).get();
                    if (info == null) {
                        throw new IllegalStateException("Worker was marked important (" + runnable.workSpec.workerClassName
                                + ") but did not provide ForegroundInfo");
                    }
                    TagLogger.get().debug(WorkForegroundRunnable.TAG, "Updating notification for " + runnable.workSpec.workerClassName);
                    runnable.future.setFuture(runnable.foregroundUpdater.setForegroundAsync(
                            runnable.context, runnable.worker.getId(), info));
                } catch (Throwable throwable) {
                    runnable.future.setException(throwable);
                }
                return;
            }
            case 13: {
                SerialExecutor executor = (SerialExecutor) owner;
                try {
                    ((Runnable) task).run();
                } finally {
                    synchronized (executor.lock) {
                        executor.scheduleNext();
                    }
                }
                return;
            }
            default:
                throw new IllegalStateException("No task of kind " + kind);
        }
    }
}
