package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

import app.work.internal.SerialExecutor;

import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;

/**
 * execute() and coroutines dispatched on scope both go through the same SerialExecutor instance,
 * which wraps the given ExecutorService.
 */
public final class TaskRunner implements ActiveEvent {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Mode 0 makes this executor post each runnable to mainHandler.
     */
    public final DispatchExecutor mainExecutor = new DispatchExecutor(this, 0);
    public final SerialExecutor serialExecutor;
    public final ExecutorCoroutineDispatcherImpl scope;

    public TaskRunner(ExecutorService executorService) {
        SerialExecutor serialExecutor = new SerialExecutor(executorService);
        this.serialExecutor = serialExecutor;
        this.scope = new ExecutorCoroutineDispatcherImpl(serialExecutor);
    }

    public final void execute(Runnable runnable) {
        this.serialExecutor.execute(runnable);
    }
}
