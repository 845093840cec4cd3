package app.executor;

import di.RunnableWrapper;

import java.util.concurrent.Executor;

import app.tagged.TaggedScope;

/**
 * The roles merged into DispatchExecutor whose types the build does not hold (moved out, unchanged),
 * with its mode 0 as DispatchExecutor has it.
 * Chooses an execution path from mode; the type target must have depends on mode, and a mismatch
 * fails only inside execute, with ClassCastException.
 */
public final class DispatchExecutorRoles implements Executor {
    public final int mode;
    public final Object target;

    public DispatchExecutorRoles(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    // mode 0 posts to the main thread, 1 wraps and forwards to an executor, anything else goes to the scope's dispatcher
    @Override
    public final void execute(Runnable runnable) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((TaskRunner) obj).mainHandler.post(runnable);
                return;
            case 1:
                ((Executor) obj).execute(new RunnableWrapper(runnable));
                return;
            default:
                ((TaggedScope) obj).getDispatcher().dispatch(runnable);
                return;
        }
    }
}
