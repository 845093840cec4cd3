/*
 * Tracks one timeout runnable and one listener per work generation id, in two maps guarded by a
 * single lock. TimeLimitExceededRunnable takes the same lock.
 */
package app.work.internal;

import androidx.work.impl.model.WorkGenerationalId;

import app.work.TagLogger;

import androidx.work.RunnableScheduler;

import java.util.HashMap;

public final class WorkTimer {
    public static final String TAG = TagLogger.createTag("WorkTimer");
    public final HashMap listeners = new HashMap();
    public final Object lock = new Object();
    public final RunnableScheduler runnableScheduler;
    public final HashMap timeouts = new HashMap();

    public WorkTimer(RunnableScheduler runnableScheduler) {
        this.runnableScheduler = runnableScheduler;
    }

    public final void stopTimer(WorkGenerationalId workId) {
        synchronized (this.lock) {
            // The listener is removed only when a timeout existed. Stopping an unknown or
            // already-fired id changes nothing and logs nothing.
            if (this.timeouts.remove(workId) != null) {
                TagLogger.get().debug(TAG, "Stopping timer for " + workId);
                this.listeners.remove(workId);
            }
        }
    }
}
