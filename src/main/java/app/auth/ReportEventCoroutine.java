/*
 * Coroutine body that posts ActionEvent once through the analytics of the given StateViewModel,
 * then finishes without suspending.
 */
package app.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.common.error.ActionEvent;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
public final class ReportEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StateViewModel $tracker;

    public ReportEventCoroutine(StateViewModel notStartedState, Continuation continuation) {
        super(2, continuation);
        this.$tracker = notStartedState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReportEventCoroutine(this.$tracker, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object continuation) {
        // Each call builds a new instance through create and runs it at once, so no state carries
        // over between calls. The first argument is ignored.
        return ((ReportEventCoroutine) create(p0, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so in that case the event is not posted.
        ResultKt.throwOnFailure(obj);
        this.$tracker.analytics.postEvent(ActionEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
