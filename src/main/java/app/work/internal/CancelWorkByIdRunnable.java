package app.work.internal;

import androidx.work.impl.WorkDatabase;

import app.work.impl.Schedulers;
import app.work.impl.SummaryContinuation;

import room.invalidation.DuplicateInstitutionAlertFactory;

import java.util.List;
import java.util.UUID;

/**
 * Cancels one work item by id and everything that depends on it, then re-runs scheduling.
 */
public final class CancelWorkByIdRunnable extends CancelWorkRunnable {
    public final SummaryContinuation wrapper;

    public final UUID workId;

    public CancelWorkByIdRunnable(SummaryContinuation wrapper, UUID workId) {
        super();

        this.wrapper = wrapper;
        this.workId = workId;
    }

    @Override
    public final void doWork() {
        SummaryContinuation wrapperTmp = this.wrapper;
        DuplicateInstitutionAlertFactory duplicateInstitutionAlertFactory = wrapperTmp.workDatabase;
        // All status changes from the chain go into one transaction, so they commit together or
        // not at all.
        duplicateInstitutionAlertFactory.beginTransaction();
        try {
            cancelWorkChain(wrapperTmp, this.workId.toString());
            duplicateInstitutionAlertFactory.setTransactionSuccessful();
        } finally {
            duplicateInstitutionAlertFactory.endTransaction();
        }
        // Scheduling runs only after the transaction has ended; if cancelling throws, this step is
        // skipped.
        WorkDatabase workDatabase = wrapperTmp.workDatabase;
        List schedulers = wrapperTmp.schedulers;
        Schedulers.schedule(wrapperTmp.configuration, workDatabase, schedulers);
    }
}
