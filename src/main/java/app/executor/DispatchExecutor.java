package app.executor;

import java.util.concurrent.Executor;

/**
 * Chooses an execution path from mode; the type target must have depends on mode, and a mismatch
 * fails only inside execute, with ClassCastException.
 */
public final class DispatchExecutor implements Executor {
    public final int mode;
    public final Object target;

    public DispatchExecutor(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    // mode 0 posts to the main thread; the other modes (wrap and forward to an executor, the scope's
    // dispatcher) stand in DispatchExecutorRoles
    @Override
    public final void execute(Runnable runnable) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((TaskRunner) obj).mainHandler.post(runnable);
                return;
            default:
                throw new kotlin.NotImplementedError("mode " + i + " is in DispatchExecutorRoles");
        }
    }
}
