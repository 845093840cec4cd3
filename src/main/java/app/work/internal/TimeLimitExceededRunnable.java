package app.work.internal;

import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.utils.WorkTimer.TimeLimitExceededListener;

import app.work.TagLogger;

/**
 * Fires when a work item's time limit runs out.
 */
public final class TimeLimitExceededRunnable implements Runnable {
    public final WorkTimer timer;
    public final WorkGenerationalId workId;

    public TimeLimitExceededRunnable(WorkTimer timer, WorkGenerationalId workId) {
        this.timer = timer;
        this.workId = workId;
    }

    @Override
    public final void run() {
        WorkTimer workTimer = this.timer;
        synchronized (workTimer.lock) {
            Object generationalId = this.workId;

            // The timeout entry is removed under the timer lock before the listener is called. A
            // second run, or a stopTimer that got there first, finds no entry and only logs.
            if ((TimeLimitExceededRunnable) workTimer.timeouts.remove(generationalId) != null) {
                TimeLimitExceededListener listener = (TimeLimitExceededListener) workTimer.listeners.remove(generationalId);
                if (listener != null) {
                    // The listener's own call (it held its body inlined: the DelayMetCommandHandler logs and
                    // hands the stop to its executor, so it does not run while the timer lock is held).
                    listener.onTimeLimitExceeded((WorkGenerationalId) generationalId);
                }
            } else {
                WorkGenerationalId id2 = (WorkGenerationalId) generationalId;
                TagLogger logger2 = TagLogger.get();
                String message2 = "Timer with " + id2 + " is already marked as complete.";
                logger2.debug("WrkTimerRunnable", message2);
            }
        }
    }
}
