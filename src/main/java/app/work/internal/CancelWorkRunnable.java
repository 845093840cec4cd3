package app.work.internal;

import androidx.work.impl.WorkDatabase;

import app.core.WorkHandle;
import app.core.WorkSpecDao;

import app.work.Failure;
import app.work.Success;
import app.work.TagLogger;
import app.work.WorkInfoState;

import app.work.impl.LandingMilestoneProcessor;
import app.work.impl.Processor;
import app.work.impl.SummaryContinuation;
import app.work.impl.WorkStore;

import room.invalidation.DuplicateInstitutionAlertFactory;
import room.sqlite.BoundStatement;
import room.statement.BaseInAppView;

import java.util.LinkedList;
import java.util.List;

/**
 * Base for the cancel tasks; run() reports the outcome through the future.
 */
public abstract class CancelWorkRunnable implements Runnable {
    public final WorkHandle future = new WorkHandle(8);

    public abstract void doWork();

    /**
     * Walks the dependency graph breadth-first from id. There is no visited set, so an id reached
     * through two paths is handled once per path.
     */
    public static void cancelWorkChain(SummaryContinuation wrapper, String id) {
        WorkDatabase workDatabase = wrapper.workDatabase;
        WorkSpecDao iWorkSpecDao = workDatabase.workSpecDao();
        WorkHandle iDependencyDao = workDatabase.dependencyDao();
        LinkedList pending = new LinkedList();
        pending.add(id);
        while (!pending.isEmpty()) {
            String id2 = (String) pending.remove();
            WorkInfoState state = iWorkSpecDao.getState(id2);
            // Finished work keeps its state, but its dependents are still queued and cancelled.
            if (state != WorkInfoState.SUCCEEDED && state != WorkInfoState.FAILED) {
                // Runs the DAO's shared update statement for this id inside a transaction.
                DuplicateInstitutionAlertFactory database = iWorkSpecDao.database;
                database.assertNotSuspendingTransaction();
                BaseInAppView cancelStatement = iWorkSpecDao.cancelStatement;
                BoundStatement statement = cancelStatement.acquire();
                // A null id binds SQL NULL and does not throw.
                if (id2 == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id2);
                }
                database.beginTransaction();
                try {
                    statement.execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    // The statement goes back to the shared pool even when execute throws.
                    cancelStatement.release(statement);
                }
            }
            pending.addAll(iDependencyDao.getDependentWorkIds(id2));
        }
        // Only the root id is passed to the processor and the schedulers. Dependents are changed
        // only in the database.
        Processor processor = wrapper.processor;
        LandingMilestoneProcessor worker;
        synchronized (processor.lock) {
            TagLogger.get().debug(Processor.TAG, "Processor cancelling " + id);
            // The id is marked cancelled and the worker removed under the same lock. The interrupt
            // then runs outside it.
            processor.cancelledIds.add(id);
            worker = processor.removeWorker(id);
        }
        Processor.interrupt(id, worker, 1);
        for (WorkStore scheduler : (List<WorkStore>) wrapper.schedulers) {
            scheduler.cancel(id);
        }
    }

    @Override
    public final void run() {
        WorkHandle future = this.future;
        // Any Throwable from doWork becomes a Failure on the future and never reaches the
        // executor.
        try {
            doWork();
            future.markState(Success.INSTANCE);
        } catch (Throwable th2) {
            future.markState(new Failure(th2));
        }
    }
}
