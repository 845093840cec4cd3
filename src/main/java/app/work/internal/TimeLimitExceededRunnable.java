package app.work.internal;

import app.core.WorkGenerationalId;

import app.work.TagLogger;
import app.work.timed.TimedCommandHandler;
import app.work.timed.TimedCommandTask;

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
                    WorkGenerationalId id = (WorkGenerationalId) generationalId;
                    TimedCommandHandler muteCallback = (TimedCommandHandler) listener;
                    TagLogger logger = TagLogger.get();
                    String message = "Exceeded time limits on execution for " + id;
                    logger.debug(TimedCommandHandler.TAG, message);
                    // The listener's work goes to its executor, so it does not run while the timer
                    // lock is held.
                    muteCallback.executor.execute(new TimedCommandTask(muteCallback, 4));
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
