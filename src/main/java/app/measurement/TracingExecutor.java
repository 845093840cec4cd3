/*
 * Runs tasks on a pool of at most one thread, which starts when work arrives and ends after 30
 * idle units of the given TimeUnit; every runnable is passed through zzdg.zza().zza before it is
 * queued.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzdg;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TracingExecutor extends ThreadPoolExecutor {
    public TracingExecutor(TimeUnit timeUnit, ArrayBlockingQueue arrayBlockingQueue) {
        super(0, 1, 30L, timeUnit, arrayBlockingQueue);
    }

    @Override // java.util.concurrent.ThreadPoolExecutor, java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        super.execute(zzdg.zza().zza(runnable));
    }
}
