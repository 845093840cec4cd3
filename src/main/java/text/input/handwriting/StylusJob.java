/*
 * Coroutine body that replaces the pending stylus session held in a StylusSessionState. It takes
 * and clears the previous job, then launches a new ScreenDelayTrigger coroutine that receives that
 * job. After that it tries to publish the new job in the same atomic reference and returns whether
 * it was stored.
 */
package text.input.handwriting;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.BankLinkingJob;
import runtime.CommitJob;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import launcher.CoroutineLauncher;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StylusJob extends SuspendLambda implements Function2 {
    public Object value;

    public final StylusSessionState holder;

    public StylusJob(StylusSessionState holder, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in on resume before any state is touched.
        ResultKt.throwOnFailure($result);
        CoroutineScope $this$launch = (CoroutineScope) this.value;
        StylusSessionState holder = this.holder;
        // getAndSet(null) hands the previous job to exactly one caller, so two concurrent runs
        // cannot both receive it.
        BankLinkingJob previous = (BankLinkingJob) holder.pendingSession.getAndSet((Object) null);
        AtomicReference pendingSession = holder.pendingSession;
        CommitJob pending = CoroutineLauncher.launch($this$launch, null, null, new ScreenDelayTrigger(previous, holder, (Continuation) null), 3);

        // stores the new job only if no other session was registered meanwhile
        while (true) {
            boolean stored;
            // True on a successful store; the loop retries only when compareAndSet fails yet the
            // reference reads null again, and returns false once it sees another job.
            if (pendingSession.compareAndSet((Object) null, pending)) {
                stored = true;
            } else {
                if (pendingSession.get() == null) {
                    continue;
                }

                stored = false;
            }

            return stored;
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        StylusJob job = new StylusJob(this.holder, continuation);
        // The scope is kept in value, which invokeSuspend reads as the scope to launch in.
        job.value = value;
        return job;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StylusJob) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
