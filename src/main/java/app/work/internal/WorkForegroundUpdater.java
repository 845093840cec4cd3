package app.work.internal;

import androidx.work.impl.WorkDatabase;

import app.core.WorkSpecDao;
import app.executor.TaskExecutor;
import app.foregroundservice.ForegroundProcessor;

import app.work.ForegroundUpdater;
import app.work.TagLogger;

/**
 * Takes the work spec DAO once from the database at construction and keeps it with the foreground
 * processor and task executor.
 */
public final class WorkForegroundUpdater implements ForegroundUpdater {
    public final ForegroundProcessor foregroundProcessor;

    public final TaskExecutor taskExecutor;

    public final WorkSpecDao workSpecDao;

    static {
        TagLogger.createTag("WMFgUpdater");
    }

    public WorkForegroundUpdater(WorkDatabase workDatabase, ForegroundProcessor foregroundProcessor, TaskExecutor taskExecutor) {
        this.foregroundProcessor = foregroundProcessor;
        this.taskExecutor = taskExecutor;
        this.workSpecDao = workDatabase.workSpecDao();
    }
}
