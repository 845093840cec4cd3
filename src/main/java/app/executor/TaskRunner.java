/*
 * Supplies WorkManager with two executors. One is a main thread executor that posts through a
 * Handler bound to the main looper. The other is a serial executor built around the given
 * ExecutorService, which also backs a coroutine dispatcher.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import app.work.internal.SerialExecutor;

import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;

/**
 * WorkManager's task executor (its TaskExecutor): execute() and coroutines dispatched on scope both go
 * through the same SerialExecutor instance, which wraps the given ExecutorService.
 */
public final class TaskRunner implements TaskExecutor {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * In mode 0, DispatchExecutor posts through this object's mainHandler, so mainHandler must
     * already be assigned; field initializers run top to bottom, so it is set by this point.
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

    @Override
    public final Executor getMainThreadExecutor() {
        return this.mainExecutor;
    }

    @Override
    public final SerialExecutor getSerialTaskExecutor() {
        return this.serialExecutor;
    }
}
