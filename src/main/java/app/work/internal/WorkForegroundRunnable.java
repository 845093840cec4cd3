package app.work.internal;

import android.content.Context;
import android.os.Build;

import app.core.WorkSpec;
import app.executor.TaskExecutor;
import app.executor.TaskRunner;
import app.host.ScheduledCallback;

import app.work.ForegroundUpdater;
import app.work.ListenableWorker;
import app.work.TagLogger;
import app.work.futures.BaseFuture;
import app.work.futures.ResultFuture;

/**
 * Completes future once any foreground step the work needs is done.
 */
public final class WorkForegroundRunnable implements Runnable {
    public static final String TAG = TagLogger.createTag("WorkForegroundRunnable");
    public final Context context;
    public final ResultFuture future = new ResultFuture();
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
        // Non-expedited work, or any work on API 31 and up, needs no foreground step, so the
        // future completes at once with null.
        if (!expedited || Build.VERSION.SDK_INT >= 31) {
            this.future.set(null);
            return;
        }
        BaseFuture result = new ResultFuture();
        TaskExecutor taskExecutor = this.taskExecutor;
        ((TaskRunner) taskExecutor).mainExecutor.execute(new ScheduledCallback(28, this, result));
        result.addListener(new androidx.appcompat.widget.j_2(14, this, result), ((TaskRunner) taskExecutor).mainExecutor);
    }
}
