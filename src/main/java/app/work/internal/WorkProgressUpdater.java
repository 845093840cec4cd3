package app.work.internal;

import androidx.work.impl.WorkDatabase;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import app.work.TagLogger;

/**
 * Holds the database and task executor that a progress update needs. The update itself
 * (updateProgress) is WorkManager's own updater's, which this copy of it extends.
 */
public final class WorkProgressUpdater extends androidx.work.impl.utils.WorkProgressUpdater {
    public static final String TAG = TagLogger.createTag("WorkProgressUpdater");
    public final WorkDatabase workDatabase;
    public final TaskExecutor taskExecutor;

    public WorkProgressUpdater(WorkDatabase workDatabase, TaskExecutor taskExecutor) {
        super(workDatabase, taskExecutor);
        this.workDatabase = workDatabase;
        this.taskExecutor = taskExecutor;
    }
}
