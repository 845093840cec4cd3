/*
 * Schedules reports on a TransportImpl at the highest priority and tracks a level from 0 to 100
 * that rises while the work queue is full. The queue is sized from the configured capacity, and
 * refreshLevel moves the level one step per elapsed interval.
 */
package transport.rate;

import events.Priority;
import events.TransportEvent;

import android.os.SystemClock;

import com.google.android.gms.tasks.TaskCompletionSource;

import dispatch.TransportImpl;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import core.EventStorage;

import app.inapp2.DummyMediaSupport;

import callback.ReportCallback;

import report.ReportRequest;

import registry.AuthFlowRegistry;

import config.TransportConfig;

public final class TransportRateLimiter {
    public final double maxCapacity;
    public final double rateMultiplier;
    public final long intervalMillis;
    public final TransportImpl transport;
    public final EventStorage storage;
    /**
     * Uses the monotonic elapsedRealtime clock, while refreshLevel measures intervals with the
     * wall-clock currentTimeMillis.
     */
    public final long startTimeMillis = SystemClock.elapsedRealtime();
    public final int queueCapacity;
    public final ArrayBlockingQueue workQueue;
    public final ThreadPoolExecutor executor;
    public int currentLevel;
    public long lastUpdateMillis;

    public TransportRateLimiter(TransportImpl transportImpl, TransportConfig config, EventStorage storage) {
        double d = config.capacity;
        long j = config.intervalSeconds * 1000L;
        this.maxCapacity = d;
        this.rateMultiplier = config.multiplier;
        this.intervalMillis = j;
        this.transport = transportImpl;
        this.storage = storage;
        // Capacity is truncated toward zero, so 2.9 gives a queue of 2; below 1, the
        // ArrayBlockingQueue constructor throws IllegalArgumentException.
        int i3 = (int) d;
        this.queueCapacity = i3;
        ArrayBlockingQueue arrayBlockingQueue = new ArrayBlockingQueue(i3);
        this.workQueue = arrayBlockingQueue;
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, arrayBlockingQueue);
        this.currentLevel = 0;
        this.lastUpdateMillis = 0L;
    }

    // Raises the level while the queue is full and lowers it otherwise, one step per elapsed interval.
    public final int refreshLevel() {
        // Zero means never updated, so the first call starts the clock and moves the level by zero
        // steps.
        if (this.lastUpdateMillis == 0) {
            this.lastUpdateMillis = System.currentTimeMillis();
        }
        // Example: with a 60 second interval (60000 ms) and 150000 ms elapsed, steps is 2, so a
        // full queue takes level 5 to 7 and any other queue takes it to 3. A zero interval throws
        // ArithmeticException.
        int currentTimeMillis = (int) ((System.currentTimeMillis() - this.lastUpdateMillis) / this.intervalMillis);
        int i3;
        if (this.workQueue.size() == this.queueCapacity) {
            i3 = Math.min(100, this.currentLevel + currentTimeMillis);
        } else {
            i3 = Math.max(0, this.currentLevel - currentTimeMillis);
        }
        // The timestamp resets only when the level changes, so while the level holds steady the
        // elapsed time keeps growing and counts in full once the queue state flips.
        if (this.currentLevel != i3) {
            this.currentLevel = i3;
            this.lastUpdateMillis = System.currentTimeMillis();
        }
        return i3;
    }

    public final void sendReport(ReportRequest reportRequest, TaskCompletionSource taskCompletionSource) {
        DummyMediaSupport.dummyV.logDebug("Sending report through Google DataTransport: " + reportRequest.reportId, null);
        long elapsedRealtime = SystemClock.elapsedRealtime() - this.startTimeMillis;
        Priority priority = Priority.HIGHEST;
        AuthFlowRegistry authFlowRegistry = reportRequest.payload;
        // The boolean is true when the report is sent within 2000 ms of this limiter's
        // construction.
        this.transport.schedule(new TransportEvent(authFlowRegistry, priority, null), new ReportCallback(elapsedRealtime < 2000, this, taskCompletionSource, reportRequest));
    }
}
