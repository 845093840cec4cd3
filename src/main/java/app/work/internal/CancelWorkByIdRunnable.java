/*
 * Cancels one work item, with everything that depends on it, by its UUID. It then asks the
 * schedulers to schedule again from the updated database.
 */
package app.work.internal;

import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

import java.util.List;
import java.util.UUID;

public final class CancelWorkByIdRunnable extends CancelWorkRunnable {
    public final WorkManagerImpl wrapper;

    public final UUID workId;

    public CancelWorkByIdRunnable(WorkManagerImpl wrapper, UUID workId) {
        super();

        this.wrapper = wrapper;
        this.workId = workId;
    }

    @Override
    public final void doWork() {
        WorkManagerImpl wrapperTmp = this.wrapper;
        WorkDatabase duplicateInstitutionAlertFactory = wrapperTmp.getWorkDatabase();
        // The whole chain is cancelled in one transaction. If an exception occurs,
        // setTransactionSuccessful is skipped, so endTransaction rolls back, and the exception
        // escapes before any rescheduling.
        duplicateInstitutionAlertFactory.beginTransaction();
        try {
            cancelWorkChain(wrapperTmp, this.workId.toString());
            duplicateInstitutionAlertFactory.setTransactionSuccessful();
        } finally {
            duplicateInstitutionAlertFactory.endTransaction();
        }
        // Rescheduling here runs on every successful cancel, unlike the tag variant.
        WorkDatabase workDatabase = wrapperTmp.getWorkDatabase();
        List schedulers = wrapperTmp.getSchedulers();
        Schedulers.schedule(wrapperTmp.getConfiguration(), workDatabase, schedulers);
    }
}
