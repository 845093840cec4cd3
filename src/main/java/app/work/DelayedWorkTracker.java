/*
 * Bundles what delayed WorkManager work needs: a Scheduler, a RunnableScheduler, a Clock and a map
 * of pending entries, plus a shared log tag.
 */
package app.work;

import androidx.work.Clock;
import androidx.work.RunnableScheduler;
import androidx.work.impl.Scheduler;

import java.util.HashMap;

public final class DelayedWorkTracker {

    public static final String TAG = TagLogger.createTag("DelayedWorkTracker");
    public final Scheduler scheduler;
    public final RunnableScheduler workQueue;
    /**
     * Holds the Clock passed to the constructor, not an executor.
     */
    public final Clock executor;

    /**
     * A raw, untyped map that starts empty for each tracker.
     */
    public final HashMap pending;

    public DelayedWorkTracker(Scheduler scheduler, RunnableScheduler workQueue,
                              Clock executor) {
        this.scheduler = scheduler;
        this.workQueue = workQueue;
        this.executor = executor;
        this.pending = new HashMap<>();
    }

}
