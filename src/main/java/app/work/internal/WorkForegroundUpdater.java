package app.work.internal;

import androidx.work.impl.WorkDatabase;

import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.impl.foreground.ForegroundProcessor;

import app.work.TagLogger;

/**
 * Takes the work spec DAO once from the database at construction and keeps it with the foreground
 * processor and task executor. Moving work to the foreground (setForegroundAsync) is WorkManager's
 * own updater's, which this copy of it extends.
 */
public final class WorkForegroundUpdater extends androidx.work.impl.utils.WorkForegroundUpdater {
    public final ForegroundProcessor foregroundProcessor;

    public final TaskExecutor taskExecutor;

    public final WorkSpecDao workSpecDao;

    static {
        TagLogger.createTag("WMFgUpdater");
    }

    public WorkForegroundUpdater(WorkDatabase workDatabase, ForegroundProcessor foregroundProcessor, TaskExecutor taskExecutor) {
        super(workDatabase, foregroundProcessor, taskExecutor);
        this.foregroundProcessor = foregroundProcessor;
        this.taskExecutor = taskExecutor;
        this.workSpecDao = workDatabase.workSpecDao();
    }
}
