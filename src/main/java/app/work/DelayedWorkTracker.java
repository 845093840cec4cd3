package app.work;

import push.k_2;

import i9.v_2;

import j9.c_2;
import j9.s_2;

import java.util.HashMap;

public final class DelayedWorkTracker {

    /**
     * The tag is computed once, when the class loads, and is shared by every instance.
     */
    public static final String TAG = v_2.f("DelayedWorkTracker");
    public final s_2 scheduler;
    public final c_2 workQueue;
    public final k_2 executor;

    /**
     * Raw map with no declared key or value types. Each tracker starts with its own empty map.
     */
    public final HashMap pending;

    public DelayedWorkTracker(s_2 scheduler, c_2 workQueue,
                              k_2 executor) {
        this.scheduler = scheduler;
        this.workQueue = workQueue;
        this.executor = executor;
        this.pending = new HashMap<>();
    }

}
