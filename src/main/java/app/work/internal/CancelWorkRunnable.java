/*
 * Base class for cancellation tasks. Subclasses supply doWork, and run reports the outcome through
 * the shared OperationImpl future. cancelWorkChain marks a work item and its transitive dependents
 * cancelled, stops its running worker, and cancels it in each scheduler.
 */
package app.work.internal;

import androidx.work.Operation;
import androidx.work.WorkInfo;
import androidx.work.impl.OperationImpl;
import androidx.work.impl.Processor;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.DependencyDao;
import androidx.work.impl.model.WorkSpecDao;

import java.util.LinkedList;
import java.util.List;

public abstract class CancelWorkRunnable implements Runnable {
    public final OperationImpl future = new OperationImpl();

    public abstract void doWork();

    public static void cancelWorkChain(WorkManagerImpl wrapper, String id) {
        WorkDatabase workDatabase = wrapper.getWorkDatabase();
        WorkSpecDao iWorkSpecDao = workDatabase.workSpecDao();
        DependencyDao iDependencyDao = workDatabase.dependencyDao();
        // Walks the dependents breadth-first without a visited set. An id reached by two paths is
        // handled twice, and the second pass repeats the update.
        LinkedList pending = new LinkedList();
        pending.add(id);
        while (!pending.isEmpty()) {
            String id2 = (String) pending.remove();
            WorkInfo.State state = iWorkSpecDao.getState(id2);
            // Work already SUCCEEDED or FAILED keeps its state, but its dependents are still
            // queued.
            if (state != WorkInfo.State.SUCCEEDED && state != WorkInfo.State.FAILED) {
                // The DAO's cancel update (the copy held its generated statement inlined).
                iWorkSpecDao.setCancelledState(id2);
            }
            pending.addAll(iDependencyDao.getDependentWorkIds(id2));
        }
        // Only the starting id is stopped in the processor and cancelled in the schedulers.
        // Dependents change in the database only.
        Processor processor = wrapper.getProcessor();
        // The id is marked cancelled and its worker removed and interrupted (the copy held the
        // processor's body inlined, over its private lock and fields).
        processor.stopAndCancelWork(id, WorkInfo.STOP_REASON_CANCELLED_BY_APP);
        for (Scheduler scheduler : (List<Scheduler>) wrapper.getSchedulers()) {
            scheduler.cancel(id);
        }
    }

    @Override
    public final void run() {
        // Any Throwable from doWork, Errors included, becomes a FAILURE state, so run itself does
        // not throw.
        OperationImpl future = this.future;
        try {
            doWork();
            future.markState(Operation.SUCCESS);
        } catch (Throwable th2) {
            future.markState(new Operation.State.FAILURE(th2));
        }
    }
}
