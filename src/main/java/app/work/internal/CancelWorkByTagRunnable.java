/*
 * Cancels every unfinished work item carrying a given tag, together with each item's dependents,
 * inside one transaction. It reschedules afterwards only when asked to.
 */
package app.work.internal;

import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CancelWorkByTagRunnable extends CancelWorkRunnable {
    public final WorkManagerImpl wrapper;

    /**
     * When this is false, the cancellations are committed but Schedulers.schedule is not called.
     */
    public final boolean shouldReschedule;

    public final String tag;

    public CancelWorkByTagRunnable(WorkManagerImpl wrapper, String tag, boolean shouldReschedule) {
        super();

        this.wrapper = wrapper;
        this.tag = tag;
        this.shouldReschedule = shouldReschedule;
    }

    @Override
    public final void doWork() {
        WorkManagerImpl wrapperTmp = this.wrapper;
        WorkDatabase workDatabase = wrapperTmp.getWorkDatabase();
        workDatabase.beginTransaction();
        try {
            // The ids are read inside the same transaction as the cancellations, and the result is
            // cast to ArrayList. A tag with no unfinished work gives an empty list, and the
            // transaction commits with nothing changed.
            List<String> idStrings = ((ArrayList) workDatabase.workSpecDao().getUnfinishedWorkWithTag(this.tag));
            Iterator iterator = idStrings.iterator();
            while (iterator.hasNext()) {
                String workSpecId = (String) iterator.next();
                CancelWorkRunnable.cancelWorkChain(wrapperTmp, workSpecId);
            }
            workDatabase.setTransactionSuccessful();
        } finally {
            // If any cancellation threw, setTransactionSuccessful was never reached, so this rolls
            // back every change in the batch.
            workDatabase.endTransaction();
        }
        if (this.shouldReschedule) {
            wrapperTmp = this.wrapper;
            WorkDatabase workDatabase2 = wrapperTmp.getWorkDatabase();
            List schedulers = wrapperTmp.getSchedulers();
            Schedulers.schedule(wrapperTmp.getConfiguration(), workDatabase2, schedulers);
        }
    }
}
