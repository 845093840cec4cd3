package app.work.internal;

import androidx.work.impl.WorkDatabase;

import app.executor.TaskExecutor;

import app.work.ProgressUpdater;
import app.work.TagLogger;

/**
 * Holds the database and task executor that a progress update needs.
 */
public final class WorkProgressUpdater implements ProgressUpdater {
    public static final String TAG = TagLogger.createTag("WorkProgressUpdater");
    public final WorkDatabase workDatabase;
    public final TaskExecutor taskExecutor;

    public WorkProgressUpdater(WorkDatabase workDatabase, TaskExecutor taskExecutor) {
        this.workDatabase = workDatabase;
        this.taskExecutor = taskExecutor;
    }
}
