package androidx.appcompat.widget;

import app.work.internal.SerialExecutor;

/**
 * The Runnable several classes share; kind picks what it runs. Kind 13 is a task of a
 * {@link SerialExecutor}: it runs the task, then, whatever happens, starts the executor's next one.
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

    @Override
    public void run() {
        switch (kind) {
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
