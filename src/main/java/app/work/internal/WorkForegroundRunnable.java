/*
 * Decides whether a worker must be moved to the foreground before it runs, and completes future
 * when that step is done. Non-expedited work, and any work on API 31 and above, needs nothing, so
 * future is set to null at once. Otherwise the remaining steps are posted to the main thread.
 */
package app.work.internal;

import android.content.Context;
import android.os.Build;

import androidx.work.ForegroundInfo;
import androidx.work.ForegroundUpdater;
import androidx.work.ListenableWorker;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import app.executor.TaskRunner;
import app.host.ScheduledCallback;

import app.work.TagLogger;

public final class WorkForegroundRunnable implements Runnable {
    public static final String TAG = TagLogger.createTag("WorkForegroundRunnable");
    public final Context context;
    public final SettableFuture<Void> future = SettableFuture.create();
    public final ForegroundUpdater foregroundUpdater;
    public final WorkSpec workSpec;
    public final ListenableWorker worker;
    public final TaskExecutor taskExecutor;

    public WorkForegroundRunnable(Context context, WorkSpec workSpec, ListenableWorker worker, ForegroundUpdater foregroundUpdater, TaskExecutor taskExecutor) {
        this.context = context;
        this.workSpec = workSpec;
        this.worker = worker;
        this.foregroundUpdater = foregroundUpdater;
        this.taskExecutor = taskExecutor;
    }

    @Override
    public final void run() {
        boolean expedited = this.workSpec.expedited;
        if (!expedited || Build.VERSION.SDK_INT >= 31) {
            this.future.set(null);
            return;
        }
        SettableFuture<ForegroundInfo> result = SettableFuture.create();
        TaskExecutor taskExecutor = this.taskExecutor;
        ((TaskRunner) taskExecutor).mainExecutor.execute(new ScheduledCallback(28, this, result));
        result.addListener(new androidx.appcompat.widget.j_2(14, this, result), ((TaskRunner) taskExecutor).mainExecutor);
    }
}
